/*
 * Reloads the room's history play list on the main thread each time the room view model's signal
 * flow emits.
 */
package app.karaoke.room.songs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 播放历史数据收集器
 * 负责接收房间事件通道来刷新数据
 */
class PlayHistoryDataCollector(
    private val fragment: SungSongsFragment
) {
    suspend fun collect() {
        fragment.roomViewModel.signal.collect { signal ->
            withContext(Dispatchers.Main) {
                // The emitted signal value is never read; only its arrival triggers the reload.
                fragment.playListViewModel.loadHistoryPlayList(true, fragment.matchEvent.roomId)
            }
        }
    }
}
