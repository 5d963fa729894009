/*
 * Watches the first of the room view model's song-request flows and, for each SongState.Empty it
 * receives, builds a popup-view analytics event and hands it to the tracker on the main thread.
 * Other states send nothing.
 */
package app.karaoke.room.songs

import app.analytics.NoOpTracker
import app.analytics.TrackerDelegate
import app.karaoke.room.ui.SongState
import com.ralrero.freesing_app.proto.ContentInfo
import com.ralrero.freesing_app.proto.Event
import com.ralrero.freesing_app.proto.EventInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 播放记录埋点收集器
 * 负责追踪 UI 行为
 */
class PlayHistoryTrackCollector(
    private val fragment: SungSongsFragment
) {
    suspend fun collect() {
        // Only index 0 is observed, so an empty songRequests list throws here.
        fragment.roomViewModel.songRequests[0].collect { state ->
            withContext(Dispatchers.Main) {
                if (state == SongState.Empty) {
                    // The current page name comes from the fragment, while the source page and the
                    // content title are fixed.
                    val event = Event.newBuilder()
                        .setEventInfo(
                            EventInfo.newBuilder()
                                .setAction("view")
                                .setEvent("page_popup_view")
                                .setCurrentPageName(fragment.pageName)
                                .setSourcePageName("home_page")
                        )
                        .setContentInfo(ContentInfo.newBuilder().setTitle("sung"))
                        .build()
                    // 未设置埋点实现时使用空实现
                    (TrackerDelegate.tracker ?: NoOpTracker).track(event)
                }
            }
        }
    }
}
