/*
 * Sends a page popup view event to the analytics tracker each time the room view model's second
 * song request flow emits Loaded. The event names the fragment's page as the current page and a
 * fixed home page as the source. It is built and sent on the main dispatcher.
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

class PlayListTrackCollector(
    private val fragment: RoomPlayListFragment
) {

    suspend fun collect() {
        // collect suspends until this flow completes, so the calling coroutine stays occupied for
        // as long as the flow is active.
        fragment.roomViewModel.songRequests[1].collect { songState ->
            withContext(Dispatchers.Main) {
                if (songState == SongState.Loaded) {
                    val event = Event.newBuilder().apply {
                        eventInfo = EventInfo.newBuilder().apply {
                            action = "view"
                            event = "page_popup_view"
                            currentPageName = fragment.pageName
                            sourcePageName = "home_page"
                        }.build()
                        contentInfo = ContentInfo.newBuilder().apply {
                            title = "singing"
                        }.build()
                    }.build()
                    // Falls back to the no-op tracker when none is installed
                    (TrackerDelegate.tracker ?: NoOpTracker).track(event)
                }
            }
        }
    }

}
