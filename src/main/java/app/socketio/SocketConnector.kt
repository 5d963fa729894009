package app.socketio

import b.c.b.c0
import b.c.b.e0
import b.c.b.g0
import b.c.b.i_2
import b.c.b.j0
import b.c.b.m_2
import b.c.d.a.k0
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.logging.Level

/**
 * Normalizes the uri, reuses or creates a manager keyed by protocol, host and port, then gets the
 * socket for the path namespace.
 */
class SocketConnector(uri: String, options: Options, headerHandler: HeaderHandler, val deserializer: Deserializer) {
    val socket: g0

    init {
        val ioOptions = c0.a()
        ioOptions.o = options.reconnectionAttempts
        ioOptions.p = options.reconnectionDelay
        ioOptions.q = options.reconnectionDelayMax
        ioOptions.r = options.randomizationFactor
        ioOptions.s = options.timeout
        ioOptions.i = HttpClientHolder.httpClient
        ioOptions.j = HttpClientHolder.httpClient
        ioOptions.l = arrayOf("websocket")
        val ioLogger = c0.a
        val uri1 = uri.let(::URI)
        val urlPattern = j0.a
        var scheme = uri1.scheme
        // Because matches() needs the whole string, only http, https, ws and wss are kept; a
        // missing or other scheme becomes https.
        if (scheme == null || !scheme.matches(Regex("^https?|wss?$"))) {
            scheme = "https"
        }
        var port = uri1.port
        // A missing port is filled from the scheme; if neither pattern matches, it stays -1 and is
        // left out of the URL.
        if (port == -1) {
            if (j0.a.matcher(scheme).matches()) {
                port = 80
            } else if (j0.b.matcher(scheme).matches()) {
                port = 443
            }
        }
        var rawPath = uri1.rawPath
        // An empty path becomes "/", so a bare host maps to the root namespace.
        if (rawPath.isNullOrEmpty()) {
            rawPath = "/"
        }
        val rawUserInfo = uri1.rawUserInfo
        val rawQuery = uri1.rawQuery
        val rawFragment = uri1.rawFragment
        // Malformed input is rethrown unchecked, so construction fails.
        val rawUrl = try {
            URL("$scheme://${rawUserInfo?.let { "$it@" } ?: ""}${uri1.host}${ if (port != -1) ":$port" else "" }$rawPath${rawQuery?.let { "?$it" } ?: ""}${rawFragment?.let { "#$it" } ?: ""}")
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val source = try {
            rawUrl.toURI()
        } catch (e: URISyntaxException) {
            throw RuntimeException(e)
        }
        val protocol = rawUrl.protocol
        val port2 = rawUrl.port
        var port1 = port2
        if (port2 == -1) {
            if (j0.a.matcher(protocol).matches()) {
                port1 = 80
            } else if (j0.b.matcher(protocol).matches()) {
                port1 = 443
            }
        }

        // The key has no path, so every namespace on one host and port shares one cached manager.
        val id = "$protocol://${rawUrl.host}:$port1"
        val path = rawUrl.path

        val managers = c0.b
        // A namespace already open on the cached manager gets a fresh manager
        val manager = if (managers[id]?.e_3?.containsKey(path) == true) {
            val logger = c0.a
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(java.lang.String.format("ignoring socket cache for %s", source))
            }
            e0(source, ioOptions)
        } else {
            // putIfAbsent keeps any entry already present, and the lookup below returns whichever
            // one was stored.
            if (!managers.containsKey(id)) {
                val logger = c0.a
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(java.lang.String.format("new io instance for %s", source))
                }
                managers.putIfAbsent(id, e0(source, ioOptions))
            }
            managers[id]!!
        }

        val query = rawUrl.query
        if (query != null) {
            // The URL query is applied only when n is still null or empty.
            val currentQuery = ioOptions.n
            if (currentQuery == null || currentQuery.isEmpty()) {
                ioOptions.n = query
            }
        }

        val nsp = rawUrl.path
        val existing = manager.e_3[nsp]
        // If another socket was stored for nsp first, it is used and create is dropped; only a
        // newly stored socket gets the connecting and connect bindings.
        val socket = if (existing != null) existing else {
            val create = g0(manager, nsp, ioOptions)
            val old = manager.e_3.putIfAbsent(nsp, create)
            old?.run { old } ?: create.apply {
                c("connecting", i_2(manager, create))
                c("connect", m_2(create, manager, nsp))
            }
        }

        this.socket = socket
        // This runs on every transport event, so each new transport gets the header hooks, not
        // just the first.
        this.socket.i.c("transport") { args ->
            val transport = args?.firstOrNull() as? k0
            transport?.let {
                transport.c("requestHeaders") { args ->
                    val headers = args?.firstOrNull() as? MutableMap<String, List<String>>
                    // putAll lets handler headers replace outgoing entries that have the same
                    // name.
                    headers?.run { this.putAll(headerHandler.headers) }
                }
                transport.c("responseHeaders") { args ->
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
