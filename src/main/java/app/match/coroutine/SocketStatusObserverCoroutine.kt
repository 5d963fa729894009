/*
 * Subscribes to socket connection status and handles it through SocketStatusHandler for this
 * fragment.
 */
package app.match.coroutine

import io.belvinor.android.karaoke.ui.match.MatchFragment

suspend fun MatchFragment.observeSocketStatus() {
    socketService.observeSocketStatus(SocketStatusHandler(this))
}
