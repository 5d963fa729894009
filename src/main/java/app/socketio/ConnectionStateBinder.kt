/*
 * Turns four socket lifecycle events into ConnectionState values and hands them to onChange on the
 * main looper. The listeners only take effect after the owner calls bindAll.
 */
package app.socketio

import android.util.Log
import io.socket.client.Socket
import io.socket.emitter.Emitter

class ConnectionStateBinder(socket: Socket, private val onChange: (ConnectionState) -> Unit) : EventBinder(socket) {
    override val events = hashMapOf(
        "connecting" to Emitter.Listener {
            postState(ConnectionState.CONNECTING)
        },

        "connect" to Emitter.Listener {
            postState(ConnectionState.CONNECTED)
        },

        "disconnect" to Emitter.Listener {
            postState(ConnectionState.DISCONNECTED)
        },

        "reconnecting" to Emitter.Listener {
            postState(ConnectionState.RECONNECTING)
        }
    )

    /**
     * Posting keeps onChange on the main thread whichever thread emitted the event. The log call
     * bypasses SocketLog, so callback failures show up even when debug logging is off.
     */
    private fun postState(state: ConnectionState) {
        handler.post(ActionRunnable {
            // Failures thrown by the callback are logged
            runCatching { onChange(state) }.onFailure { e -> Log.w("WebSocket", "connection state callback failed", e) }
        })
    }
}
