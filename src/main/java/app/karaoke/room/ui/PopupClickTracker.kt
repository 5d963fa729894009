/*
 * Sends one analytics event per call. As a (String) -> Unit it can be passed as a status callback,
 * and each status becomes the content status of a "page_popup_click" event tagged with the
 * fragment's current page.
 */
package app.karaoke.room.ui

import app.analytics.Tracker
import com.ralrero.freesing_app.proto.contentInfo
import com.ralrero.freesing_app.proto.event
import com.ralrero.freesing_app.proto.eventInfo
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment

class PopupClickTracker(
    private val fragment: KaraokeRoomFragment,
) : (String) -> Unit {
    override fun invoke(status: String) {
        Tracker.track(
            event {
                eventInfo = eventInfo {
                    action = "click"
                    event = "page_popup_click"
                    currentPageName = fragment.currentPageName
                }
                contentInfo = contentInfo {
                    // The id is set only when playSongEvent, its user and that user's id are all
                    // non-null; otherwise it stays unset.
                    fragment.playSongEvent?.user?.id?.let { id = it }
                    this.status = status
                    title = "others_profile_selection"
                }
            }
        )
    }
}
