package io.belvinor.android.karaoke.ui.room.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.room.music.ui.PageState
import app.room.music.ui.loadPlaySongPage
import io.belvinor.android.karaoke.data.entity.PlayList
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.Song
import io.belvinor.android.karaoke.data.entity.SongList
import io.belvinor.android.karaoke.data.remote.RoomDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 创建并管理歌单的数据
 *
 * 房间播放列表：调用 ViewModel.getPlayList() 获取歌单数据
 * 房间播放历史：调用 ViewModel.getHistoryPlayList() 获取歌单数据
 * 热门歌曲：调用 ViewModel.getHotPlayList() 获取歌单数据
 * 我的历史：调用 ViewModel.getMyHistoryPlayList() 获取歌单数据
 *
 * 注意，PlayListViewModel 是一个一次性消费的数据类：一个 ViewModel 只调用一个 get 方法。
 * 所有 get 方法共用 loadMoreKey，如果混用多个 get 方法，那么数据会发送混乱。
 */
class PlayListViewModel(
    val dataSource: RoomDataSource,
) : ViewModel() {

    /**
     * Shared by every get method. Null means the last page was reached; a forced refresh resets it
     * so the first page is requested.
     */
    var loadMoreKey: String? = null // 负责控制数据加载, null 时表示获取已经结束

    val songChannel = Channel<PageState<List<Song>>>(Channel.UNLIMITED)
    /**
     * Each state reaches the collector once: one sent while the list is stopped waits for it, and
     * a collector that starts again does not get the last one anew.
     */
    val songFlow = songChannel.receiveAsFlow()
    val playSongChannel = Channel<PageState<List<PlaySongEvent>>>(Channel.UNLIMITED)
    val playSongFlow = playSongChannel.receiveAsFlow()

    /**
     * 加载房间的播放列表
     */
    fun loadPlayList(forceRefresh: Boolean, roomId: String) {
        loadPlaySongList(forceRefresh) {
            dataSource.playList(
                roomId = roomId,
                loadMoreKey = loadMoreKey
            )
        }
    }

    /**
     * 加载房间的播放历史
     */
    fun loadHistoryPlayList(forceRefresh: Boolean, roomId: String) {
        loadPlaySongList(forceRefresh) {
            dataSource.playHistory(
                roomId = roomId,
                loadMoreKey = loadMoreKey
            )
        }
    }

    fun loadHotPlayList(forceRefresh: Boolean) {
        loadSongList(forceRefresh) {
            dataSource.songs("HOT", loadMoreKey)
        }
    }

    fun loadMyHistoryPlayList(forceRefresh: Boolean) {
        loadSongList(forceRefresh) {
            dataSource.songs("HISTORY", loadMoreKey)
        }
    }

    fun loadSongList(forceRefresh: Boolean, fetchBlock: suspend () -> SongList) {
        loadData {
            if (forceRefresh) {
                // Must be cleared before fetchBlock runs, because the fetch lambdas read
                // loadMoreKey when invoked, not when created.
                loadMoreKey = null
            } else {
                if (loadMoreKey == null) {
                    // No more pages, so End is emitted without a request.
                    songChannel.send(PageState.End())
                    return@loadData
                }
            }
            val songList = fetchBlock()
            // Stored before emitting, so the next non-refresh call continues from this page.
            loadMoreKey = songList.loadMoreKey
            // 少于 20 条时视为最后一页
            val next: PageState<List<Song>> = when {
                // Checked first, so a refreshed first page with fewer than 20 items is still a
                // Replace.
                forceRefresh -> {
                    PageState.Replace(songList.data)
                }
                songList.data.size < 20 -> {
                    // Its rows are still shown; the next load-more finds no key and ends the list.
                    loadMoreKey = null
                    PageState.Append(songList.data)
                }
                else -> {
                    PageState.Append(songList.data)
                }
            }
            songChannel.send(next)
        }
    }

    // inner method: the body is app.room.music.ui.loadPlaySongPage

    private fun loadPlaySongList(
        forceRefresh: Boolean,
        fetchBlock: suspend () -> PlayList,
    ) {
        loadData {
            loadPlaySongPage(forceRefresh, fetchBlock)
        }
    }

    private inline fun loadData(crossinline block: suspend () -> Unit) {
        // Each call starts its own coroutine, cancelled with the ViewModel. Overlapping calls are
        // not ordered, and both write loadMoreKey.
        viewModelScope.launch {
            block.invoke()
        }
    }
}
