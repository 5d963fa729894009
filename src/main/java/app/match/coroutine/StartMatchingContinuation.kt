/*
 * Emits Loading, runs the given suspend matcher, and emits TimedOut only when it returns false;
 * true emits nothing here.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchViewModel

internal suspend fun MatchViewModel.startMatching(flow: suspend () -> Boolean) {
    state.emit(MatchState.Loading)
    val isConnected = flow.invoke()
    if (!isConnected) {
        state.emit(MatchState.TimedOut)
    }
}
