/*
 * Reacts to a gender choice in three steps. It marks the fragment's page as one_room, logs a click
 * event carrying the chosen gender, then asks the view model to start matching.
 */
package app.match.coroutine

import app.analytics.NoOpTracker
import app.analytics.TrackerDelegate
import com.ralrero.freesing_app.proto.ContentInfo
import com.ralrero.freesing_app.proto.Event
import com.ralrero.freesing_app.proto.EventInfo
import io.belvinor.android.karaoke.ui.match.MatchFragment

class GenderSelectionClickHandler(
    private val fragment: MatchFragment
) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        // Set before matching starts, so a later navigation that reads pageName gets this value.
        fragment.pageName = "one_room"
        // The when needs no else because Gender is sealed, so a new subtype fails to compile here.
        // A null tracker falls back to NoOpTracker.
        val event = Event.newBuilder()
            .setEventInfo(
                EventInfo.newBuilder()
                    .setAction("click")
                    .setEvent("gender_selection_click")
                    .setCurrentPageName("home_page")
                    .build()
            )
            .setContentInfo(
                ContentInfo.newBuilder()
                    .setStatus(
                        when (gender) {
                            is Gender.Male -> "male"
                            is Gender.Female -> "female"
                        }
                    )
                    .build()
            )
            .build()
        (TrackerDelegate.tracker ?: NoOpTracker).track(event)
        val viewModel = fragment.viewModel
        viewModel.startMatching(gender)
    }
}
