/*
 * Forwards each incoming match event to the fragment's view model as a successful match.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.ui.match.MatchFragment

class MatchEventHandler(
    private val fragment: MatchFragment
) : (MatchEvent) -> Unit {
    override fun invoke(matchEvent: MatchEvent) {
        val viewModel = fragment.viewModel
        viewModel.matchSuccess(matchEvent)
    }
}
