/*
 * Sends an analytics popup-view event each time the room view model's song-request flow at index 2
 * emits a Loading state. collect() suspends for as long as that flow is collected. For each state
 * it switches to the main dispatcher and passes the state to a new PopupEventSender. That sender
 * builds and sends the event only for Loading and ignores every other state.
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

class SongSearchTrackCollector(private val fragment: SongSearchFragment) {

    suspend fun collect() {
        // songRequests must hold an entry at index 2. The next state is not handled until
        // withContext returns for the current one.
        fragment.roomViewModel.songRequests[2].collect { state ->
            withContext(Dispatchers.Main) {
                PopupEventSender(state, fragment).sendPopupEvent()
            }
        }
    }

    class PopupEventSender(
        private val state: SongState,
        private val fragment: SongSearchFragment,
    ) {

        fun sendPopupEvent() {
            // Any state other than Loading returns without tracking anything.
            if (state == SongState.Loading) {
                // Only the current page name varies. The source page is always home_page and the
                // content title is always search_songs.
                val event =
                        Event.newBuilder()
                                .setEventInfo(
                                        EventInfo.newBuilder()
                                                .setAction("view")
                                                .setEvent("page_popup_view")
                                                .setCurrentPageName(fragment.pageName)
                                                .setSourcePageName("home_page")
                                                .build()
                                )
                                .setContentInfo(
                                        ContentInfo.newBuilder()
                                                .setTitle("search_songs")
                                                .build()
                                )
                                .build()
                (TrackerDelegate.tracker ?: NoOpTracker).track(event)
            }
        }
    }
}
