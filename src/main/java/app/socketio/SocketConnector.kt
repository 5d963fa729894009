/*
 * Builds a socket.io Socket for one URI. The URI is normalized to a URL with an explicit scheme,
 * port and path. Its scheme, host and port pick a Manager from the shared managers cache, and its
 * path picks a namespace Socket from that manager's nsps map. Headers are then wired through
 * headerHandler on every transport, and lifecycle logging is bound. The constructor never calls
 * connect.
 */
package app.socketio

import app.socketio.SocketIoInternals.nsps
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.Transport
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.logging.Level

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
        val parsedUri = uri.let(::URI)
        var scheme = parsedUri.scheme
        // Because matches needs the whole string, only http, https, ws and wss are kept; a
        // missing, upper-case or other scheme becomes https.
        if (scheme == null || !scheme.matches(Regex("^https?|wss?$"))) {
            scheme = "https"
        }
        var port = parsedUri.port
        // URI reports -1 when no port is given. A scheme matching httpPattern gets 80 and one
        // matching httpsPattern gets 443; otherwise -1 stays and the port is left out of the URL
        // below.
        if (port == -1) {
            if (SocketIoInternals.httpPattern.matcher(scheme).matches()) {
                port = 80
            } else if (SocketIoInternals.httpsPattern.matcher(scheme).matches()) {
                port = 443
            }
        }
        var rawPath = parsedUri.rawPath
        // The path later becomes the namespace key, so an empty path maps to the root "/".
        if (rawPath.isNullOrEmpty()) {
            rawPath = "/"
        }
        val rawUserInfo = parsedUri.rawUserInfo
        val rawQuery = parsedUri.rawQuery
        val rawFragment = parsedUri.rawFragment
        val rawUrl = try {
            URL("$scheme://${rawUserInfo?.let { "$it@" } ?: ""}${parsedUri.host}${ if (port != -1) ":$port" else "" }$rawPath${rawQuery?.let { "?$it" } ?: ""}${rawFragment?.let { "#$it" } ?: ""}")
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val source = try {
            rawUrl.toURI()
        } catch (e: URISyntaxException) {
            throw RuntimeException(e)
        }
        val protocol = rawUrl.protocol
        val urlPort = rawUrl.port
        var idPort = urlPort
        if (urlPort == -1) {
            if (SocketIoInternals.httpPattern.matcher(protocol).matches()) {
                idPort = 80
            } else if (SocketIoInternals.httpsPattern.matcher(protocol).matches()) {
                idPort = 443
            }
        }

        val id = "$protocol://${rawUrl.host}:$idPort"
        val path = rawUrl.path

        val managers = SocketIoInternals.managers
        // A namespace already open on the cached manager gets a fresh manager
        val manager = if (managers[id]?.nsps?.containsKey(path) == true) {
            val logger = SocketIoInternals.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(java.lang.String.format("ignoring socket cache for %s", source))
            }
            // This Manager is not put in the cache, so later connectors to the same id still get
            // the cached one.
            Manager(source, ioOptions)
        } else {
            if (!managers.containsKey(id)) {
                val logger = SocketIoInternals.logger
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(java.lang.String.format("new io instance for %s", source))
                }
                // putIfAbsent keeps any manager stored since the containsKey check, and the lookup
                // below returns whichever one is stored.
                managers.putIfAbsent(id, Manager(source, ioOptions))
            }
            managers[id]!!
        }

        val query = rawUrl.query
        if (query != null) {
            // The URL query is applied only when the query option is still null or empty.
            val currentQuery = ioOptions.query
            if (currentQuery == null || currentQuery.isEmpty()) {
                ioOptions.query = query
            }
        }

        // The namespace is the URL path, so each distinct path on one manager gets its own Socket.
        val nsp = rawUrl.path
        val existing = manager.nsps[nsp]
        // If another socket was stored for nsp first, it is used and newSocket is dropped; only a
        // newly stored socket gets the connecting and connect bindings.
        val socket = if (existing != null) existing else {
            val newSocket = Socket(manager, nsp, ioOptions)
            val stored = manager.nsps.putIfAbsent(nsp, newSocket)
            stored ?: newSocket.apply {
                on("connecting", SocketIoInternals.connectingListener(manager, newSocket))
                on("connect", SocketIoInternals.connectListener(newSocket, manager, nsp))
            }
        }

        this.socket = socket
        // The listener is attached to the manager, not the socket, so every transport the manager
        // announces gets the two header listeners.
        this.socket.io().on("transport") { args ->
            val transport = args?.firstOrNull() as? Transport
            transport?.let {
                transport.on("requestHeaders") { args ->
                    val headers = args?.firstOrNull() as? MutableMap<String, List<String>>
                    // Adds headerHandler.headers to the outgoing request's header map, replacing
                    // any entries with the same name.
                    headers?.run { this.putAll(headerHandler.headers) }
                }
                transport.on("responseHeaders") { args ->
                    @Suppress("UNCHECKED_CAST")
                    val headers = args?.firstOrNull() as? Map<String, List<String>>
                    // Passes response headers to headerHandler; a payload that is not a map is
                    // dropped by the safe cast.
                    headers?.run { headerHandler.receiveHeaders(headers) }
                }
            }
        }

        // Attaches the URI-labelled logging listeners to whichever socket was chosen, whether new
        // or reused.
        SocketLifecycleBinder(uri, socket).bindAll()
    }
}
