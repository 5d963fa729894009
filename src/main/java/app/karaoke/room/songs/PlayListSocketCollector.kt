package app.karaoke.room.songs

/**
 * 播放列表 Socket 事件收集器
 * 负责处理 Socket 事件并更新 UI
 */
class PlayListSocketCollector(
    private val fragment: PlayListFragment
) {
    suspend fun collect() {
        fragment.socketService.observePlaySongEvents { event ->
            fragment.currentId = event.id
            val list = fragment.adapter.data
            list.forEach { it.singing = event.id == it.id }

            // If the playing song is not in the loaded rows, the whole list reloads instead of a
            // redraw.
            if (list.none { it.id == event.id })
                fragment.playListViewModel.loadPlayList(true, fragment.matchEvent.roomId)
            else
                fragment.adapter.notifyDataSetChanged()
        }
    }
}
