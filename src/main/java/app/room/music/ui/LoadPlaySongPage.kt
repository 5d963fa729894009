package app.room.music.ui

import io.belvinor.android.karaoke.data.entity.PlayList
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.ui.room.music.PlayListViewModel

internal suspend fun PlayListViewModel.loadPlaySongPage(
    fromStart: Boolean,
    fetch: suspend () -> PlayList
) {
    // fromStart drops the old key. Otherwise a null key means no further page exists, so End is
    // emitted without fetching.
    when {
        fromStart -> loadMoreKey = null
        loadMoreKey == null -> {
            playSongChannel.send(PageState.End())
            return
        }
    }
    fetch().let { playList ->
        loadMoreKey = playList.loadMoreKey
        val state: PageState<List<PlaySongEvent>> = when {
            // A first page is always Replace, even when it holds fewer than 20 items.
            fromStart -> {
                PageState.Replace(playList.data)
            }
            // Fewer than 20 items means there is nothing more to load: its rows are still shown,
            // and the next load-more finds no key and ends the list
            playList.data.size < 20 -> {
                loadMoreKey = null
                PageState.Append(playList.data)
            }
            else -> {
                PageState.Append(playList.data)
            }
        }
        playSongChannel.send(element = state)
    }
}
