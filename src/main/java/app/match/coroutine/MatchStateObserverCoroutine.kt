/*
 * Consumes the view model's states on the IO dispatcher, while each render still switches to Main.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MatchFragment.observeMatchStates() {
    val states = viewModel.states
    withContext(Dispatchers.IO) {
        states.collectMatchStates(this@observeMatchStates)
    }
}
