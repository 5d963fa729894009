/*
 * Turns each match state into a UI change on the fragment. Idle shows the gender dialog, Loading
 * and TimedOut show or hide the loading view, and Matched navigates to the karaoke room.
 */
package app.match.coroutine

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.karaoke.room.ui.KaraokeRoomFragmentArgs
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.ui.match.MatchFragment

fun MatchState.renderMatchState(fragment: MatchFragment) {
    when (this) {
        is MatchState.Idle -> {
            val dialog = fragment.genderDialog
            // The guard stops a repeated Idle from showing the same dialog twice. The window
            // background is cleared before showing.
            if (dialog.dialog.isShowing.not()) {
                dialog.dialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog.dialog.show()
            }
        }
        is MatchState.TimedOut -> {
            // binding must be non-null here, or !! throws.
            fragment.binding!!.loadingView.visibility = View.GONE
        }
        is MatchState.Matched -> {
            fragment.run {
                // Passes matchEvent and pageName as navigation arguments.
                findNavController()
                    .navigate(
                        R.id.action_homeFragment_to_karaokeRoomFragment,
                        KaraokeRoomFragmentArgs(matchEvent, pageName).toBundle()
                    )
            }
        }
        is MatchState.Loading -> {
            fragment.binding!!.loadingView.visibility = View.VISIBLE
        }
    }
}
