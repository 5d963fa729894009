package app.match.coroutine

import app.socketio.SocketRegistry
import io.belvinor.android.karaoke.ui.match.MatchFragment

/**
 * Opens the socket connection (connectAll does nothing once connected), then routes every socket
 * status change to a SocketStatusHandler bound to this fragment.
 */
suspend fun MatchFragment.connectMatchSocket() {
    SocketRegistry.connectAll()
    helper.observeSocketStatus(SocketStatusHandler(this))
}
