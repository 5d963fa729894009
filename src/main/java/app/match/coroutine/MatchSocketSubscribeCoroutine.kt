/*
 * Subscribes to match socket events and routes each one through MatchEventHandler for this
 * fragment.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchFragment

suspend fun MatchFragment.subscribeMatchSocket() {
    socketService.observeMatchEvents(MatchEventHandler(this))
}
