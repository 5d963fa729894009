/*
 * Feeds the hot songs fragment's adapter from the play list view model's paged song flow,
 * collecting only while the fragment is at least started. A Replace page stops the swipe-refresh
 * spinner and swaps in the new list. Append completes a load-more and adds rows, End marks that no
 * more pages remain, and other states are ignored.
 */
package app.karaoke.room.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.room.music.ui.PageState

class RankDataCoroutine(
    private val fragment: HotSongsFragment
) {

    suspend fun handleData() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.playListViewModel.songFlow.collect {
                when (it) {
                    is PageState.Replace -> {
                        fragment.binding!!.swipeRefresh.isRefreshing = false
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
