/*
 * Feeds the song search fragment's adapter from the play list view model's paged song flow:
 * Replace swaps in a whole new list, Append completes a load-more and adds rows, End stops further
 * loading, and other states are ignored.
 */
package app.karaoke.room.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.room.music.ui.PageState

class ChooseMusicDataCoroutine(
    private val fragment: SongSearchFragment
) {

    suspend fun handleData() {
        // Collection is cancelled when the fragment stops and restarted on each start, and this
        // call returns only when the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.playListViewModel.songFlow.collect {
                when (it) {
                    is PageState.Replace -> {
                        fragment.adapter.setList(it.value!!.toMutableList())
                    }
                    is PageState.Append -> {
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.addData(it.value!!.toMutableList())
                    }
                    is PageState.End -> {
                        fragment.adapter.loadMoreModule.loadMoreEnd()
                    }
                    else -> {
                    }
                }
            }
        }
    }

}
