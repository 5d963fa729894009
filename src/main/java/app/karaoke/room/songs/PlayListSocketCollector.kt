/*
 * Handles each played-song socket event by storing its id as current and flagging the matching
 * adapter row as singing. It redraws the list, or reloads the room's play list when no row
 * matches.
 */
package app.karaoke.room.songs

import io.belvinor.android.karaoke.data.entity.PlaySongEvent

/**
 * 播放列表 Socket 事件收集器
 * 负责处理 Socket 事件并更新 UI
 */
class PlayListSocketCollector(
    private val fragment: RoomPlayListFragment
) {
    suspend fun collect() {
        fragment.helper!!.observePlaySongEvents { event ->
            fragment.currentId = event.id
            // map keeps the adapter's own item objects, so the flags set next change the rows
            // being shown.
            val list = fragment.adapter.data.map { it as PlaySongEvent }
            list.forEach { it.isSinging = event.id == it.id }

            if (list.none { it.id == event.id })
                fragment.playListViewModel.loadPlayList(true, fragment.matchEvent.roomId)
            else
                fragment.adapter.notifyDataSetChanged()
        }
    }
}
