package app.socketio

import b.c.b.g0
import b.c.c.a.a_2

/**
 * Only these four event names are mapped to states; other socket events are not bound.
 */
class ConnectionStateBinder(socket: g0, private val onChange: (ConnectionState) -> Unit) : EventBinder(socket) {
    override val events = hashMapOf(
        "connecting" to a_2 {
            postState(ConnectionState.CONNECTING)
        },

        "connect" to a_2 {
            postState(ConnectionState.CONNECTED)
        },

        "disconnect" to a_2 {
            postState(ConnectionState.DISCONNECTED)
        },

        "reconnecting" to a_2 {
            postState(ConnectionState.RECONNECTING)
        }
    )

    /**
     * Posted to the main looper, so onChange always runs on the UI thread, in posting order.
     */
    private fun postState(state: ConnectionState) {
        handler.post(ActionRunnable {
            // Failures thrown by the callback are swallowed
            runCatching { onChange(state) }
        })
    }
}
