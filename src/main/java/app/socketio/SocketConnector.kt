package app.socketio

import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.Transport

/**
 * Normalizes the uri, reuses or creates a manager keyed by protocol, host and port, then gets the
 * socket for the path namespace.
 */
class SocketConnector(uri: String, options: SocketOptions, headerHandler: HeaderHandler, val deserializer: Deserializer) {
    val socket: Socket

    init {
        val ioOptions = IO.Options()
        ioOptions.reconnectionAttempts = options.reconnectionAttempts
        ioOptions.reconnectionDelay = options.reconnectionDelay
        ioOptions.reconnectionDelayMax = options.reconnectionDelayMax
        ioOptions.randomizationFactor = options.randomizationFactor
        ioOptions.timeout = options.timeout
        ioOptions.webSocketFactory = HttpClientHolder.httpClient
        ioOptions.callFactory = HttpClientHolder.httpClient
        ioOptions.transports = arrayOf("websocket")
        // IO.socket normalizes the uri (only http, https, ws and wss are kept; a missing or other
        // scheme becomes https, a missing port comes from the scheme, an empty path becomes "/"),
        // reuses or creates a manager cached by protocol, host and port (a namespace already open
        // on the cached manager gets a fresh manager), applies the URL query, then gets the socket
        // for the path namespace.
        val socket = IO.socket(uri, ioOptions)

        this.socket = socket
        // This runs on every transport event, so each new transport gets the header hooks, not
        // just the first.
        this.socket.io().on(Manager.EVENT_TRANSPORT) { args ->
            val transport = args?.firstOrNull() as? Transport
            transport?.let {
                transport.on(Transport.EVENT_REQUEST_HEADERS) { args ->
                    val headers = args?.firstOrNull() as? MutableMap<String, List<String>>
                    // putAll lets handler headers replace outgoing entries that have the same
                    // name.
                    headers?.run { this.putAll(headerHandler.headers) }
                }
                transport.on(Transport.EVENT_RESPONSE_HEADERS) { args ->
                    @Suppress("UNCHECKED_CAST")
                    val headers = args?.firstOrNull() as? Map<String, List<String>>
                    // Only a Map payload reaches receiveHeaders; anything else is ignored.
                    headers?.run { headerHandler.receiveHeaders(headers) }
                }
            }
        }

        // Lifecycle logging is bound on every connector.
        SocketLifecycleBinder(uri, socket).bindAll()
    }
}
