/*
 * Applies each page state from the history flow to the fragment's list. Replace swaps in the whole
 * list and stops the pull-to-refresh spinner. Append adds rows and closes the pending load-more
 * request. End tells the load-more module that no further pages exist.
 */
package app.karaoke.room.songs

import app.room.music.ui.PageState
import io.belvinor.android.karaoke.data.entity.Song
import kotlinx.coroutines.flow.FlowCollector

class MyHistoryEmitter(private val fragment: MyHistoryFragment) : FlowCollector<PageState<List<Song>>> {

    override suspend fun emit(value: PageState<List<Song>>) {
        when (value) {
            is PageState.Replace -> {
                fragment.binding!!.swipeRefresh.isRefreshing = false
                // The payload is asserted non-null, so a Replace or Append without a value throws
                // here.
                fragment.adapter.setList(value.value!!.toMutableList())
            }

            is PageState.Append -> {
                fragment.adapter.loadMoreModule.loadMoreComplete()
                fragment.adapter.addData(value.value!!.toMutableList())
            }

            is PageState.End -> {
                // no more pages to load
                fragment.adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
