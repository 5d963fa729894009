/*
 * Applies each page of play events to the fragment's list. Each event is reduced to its song
 * before reaching the adapter. Append adds rows and ends the pending load-more request. Replace
 * resets the list and stops the refresh spinner. End marks that no more pages exist.
 */
package app.karaoke.room.songs

import app.room.music.ui.PageState
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import kotlinx.coroutines.flow.FlowCollector

class PlayHistoryEmitter(private val fragment: SungSongsFragment) : FlowCollector<PageState<List<PlaySongEvent>>> {

    override suspend fun emit(value: PageState<List<PlaySongEvent>>) {
        when (value) {
            is PageState.Append -> {
                fragment.adapter.loadMoreModule.loadMoreComplete()
                // Only the song of each event is kept; any other event fields are dropped here.
                fragment.adapter.addData(value.value!!.map(PlaySongEvent::song).toMutableList())
            }

            is PageState.End -> {
                // no more pages to load
                fragment.adapter.loadMoreModule.loadMoreEnd()
            }

            is PageState.Replace -> {
                fragment.binding!!.swipeRefresh.isRefreshing = false
                fragment.adapter.setList(value.value!!.map(PlaySongEvent::song).toMutableList())
            }

        }
    }
}
