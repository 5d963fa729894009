/*
 * Moves the play list view model's page states into the fragment's adapter while the fragment is
 * at least STARTED. repeatOnLifecycle stops collecting below that state and starts again on
 * return. Replace swaps the whole list and stops the refresh spinner, Append adds a page, and End
 * marks that no more pages follow.
 */
package app.karaoke.room.songs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.room.music.ui.PageState

/**
 * 播放列表数据收集器
 * 负责收集 Flow 数据并更新 UI
 */
class PlayListDataCollector(
    private val fragment: RoomPlayListFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.playListViewModel.playSongFlow.collect {
                when (it) {
                    is PageState.Replace -> {
                        fragment.binding!!.swipeRefresh.isRefreshing = false
                        // Each row's isSinging is set by matching against currentId; if currentId
                        // is null, rows keep their flags.
                        fragment.adapter.setList(it.value!!.toMutableList().onEach { event ->
                            fragment.currentId?.let { id -> event.isSinging = event.id == id }
                        })
                    }

                    is PageState.End -> {
                        fragment.adapter.loadMoreModule.loadMoreEnd()
                    }

                    is PageState.Append -> {
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.addData(it.value!!.toMutableList().onEach { event ->
                            fragment.currentId?.let { id -> event.isSinging = event.id == id }
                        })
                    }
                }
            }
        }
    }
}
