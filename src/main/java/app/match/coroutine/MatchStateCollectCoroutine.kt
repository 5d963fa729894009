/*
 * Renders every state received from the channel, each on the main thread.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext

suspend fun ReceiveChannel<MatchState>.collectMatchStates(fragment: MatchFragment) {
    // Runs until the channel closes. Each render switches to Main because it touches views.
    for (state in this) {
        withContext(Dispatchers.Main) {
            state.renderMatchState(fragment)
        }
    }
}
