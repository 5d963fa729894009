/*
 * Pushes Idle into the view model's state channel, suspending until it is accepted.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel

suspend fun MatchViewModel.matchOneOnOne(): Unit {
    stateChannel.send(MatchState.Idle)
}
