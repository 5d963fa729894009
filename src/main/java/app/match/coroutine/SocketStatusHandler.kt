/*
 * Responds to socket connection changes. A disconnect tears down every registered socket and
 * reconnects all of them, while the other states show or hide the fragment's connection dialog.
 */
package app.match.coroutine

import app.socketio.ConnectionState
import app.socketio.SocketLog
import app.socketio.SocketRegistry
import io.belvinor.android.karaoke.ui.match.MatchFragment

class SocketStatusHandler(
    private val fragment: MatchFragment
) : (ConnectionState) -> Unit {
    override fun invoke(status: ConnectionState) {
        when(status) {
            ConnectionState.DISCONNECTED -> {
                // The serviceConnected flag limits the teardown to once per connected period, but
                // connectAll below runs on every DISCONNECTED.
                SocketRegistry
                    .also { registry ->
                        if (registry.serviceConnected) {
                            SocketLog.debug("service disconnect")
                            registry.connectors.forEach {
                                it.value.socket.disconnect()
                            }
                            registry.serviceConnected = false
                        }
                    }
                SocketRegistry.connectAll()
            }
            // Connecting and Reconnecting both show the dialog; only Connected hides it.
            ConnectionState.CONNECTING -> {
                fragment.connectionDialog.show()
            }
            ConnectionState.RECONNECTING -> {
                fragment.connectionDialog.show()
            }
            ConnectionState.CONNECTED -> {
                // Dismisses the dialog held inside connectionDialog, undoing the show calls above.
                fragment.connectionDialog.dialog.dismiss()
            }
        }
    }
}
