/*
 * Logs each socket lifecycle event together with the connector's URI through SocketLog, so nothing
 * is written unless debugging is enabled. Error events log at warn level, with the throwable taken
 * from the first argument when there is one.
 */
package app.socketio

import io.socket.client.Socket
import io.socket.emitter.Emitter

class SocketLifecycleBinder(val uri: String, socket: Socket) : EventBinder(socket) {
    override val events = hashMapOf(
        "connecting" to Emitter.Listener {
            SocketLog.debug("socket connecting at $uri")
        },

        "connect" to Emitter.Listener {
            SocketLog.debug("socket connect at $uri")
        },

        "disconnect" to Emitter.Listener {
            SocketLog.debug("socket disconnect at $uri")
        },

        "connect_error" to Emitter.Listener { args ->
            SocketLog.warn("socket connect error at $uri", args?.firstOrNull() as? Throwable)
        },

        "reconnecting" to Emitter.Listener { args ->
            SocketLog.debug("socket reconnecting attempts#${args?.firstOrNull() as? Int} at $uri")
        },

        "reconnect_error" to Emitter.Listener { args ->
            SocketLog.warn("socket reconnect error at $uri", args?.firstOrNull() as? Throwable)
        },

        "reconnect_failed" to Emitter.Listener {
            SocketLog.warn("socket reconnect failed at $uri", null)
        },

        "error" to Emitter.Listener { args ->
            val error = args?.firstOrNull() as? Throwable ?: Exception(args?.firstOrNull() as? String ?: "unknown error")
            // The error argument may be a Throwable or a String. A String is wrapped in an
            // Exception, and anything else becomes "unknown error".
            SocketLog.warn("socket error at $uri", error)
        }
    )
}
