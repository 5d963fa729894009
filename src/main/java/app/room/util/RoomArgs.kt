package app.room.util

import androidx.fragment.app.Fragment
import app.karaoke.room.ui.KaraokeRoomFragmentArgs
import io.belvinor.android.karaoke.data.entity.MatchEvent

/**
 * The room screens pass the match event and the page name on to their child pages under the
 * argument keys of KaraokeRoomFragmentArgs.
 */
fun Fragment.putRoomArgs(matchEvent: MatchEvent, pageName: String) {
    arguments = KaraokeRoomFragmentArgs(matchEvent, pageName).toBundle()
}

fun Fragment.getMatchEvent(): MatchEvent =
    KaraokeRoomFragmentArgs.fromBundle(requireArguments()).matchEvent!!

fun Fragment.getPageName(): String = KaraokeRoomFragmentArgs.fromBundle(requireArguments()).pageName
