package app.socketio

import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.client.Url
import io.socket.emitter.Emitter
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger
import java.util.regex.Pattern

/**
 * The members of socket.io-client 1.0.0 that SocketConnector's copy of IO.socket and
 * Manager.socket reads but the library keeps to itself (IO's logger and manager cache, Url's scheme
 * patterns, Manager's namespace map and the two listeners Manager.socket puts on a new socket),
 * reached by reflection.
 */
internal object SocketIoInternals {
    private fun staticField(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    val logger = staticField(IO::class.java, "logger") as Logger

    @Suppress("UNCHECKED_CAST")
    val managers = staticField(IO::class.java, "managers") as ConcurrentHashMap<String, Manager>

    val httpPattern = staticField(Url::class.java, "PATTERN_HTTP") as Pattern
    val httpsPattern = staticField(Url::class.java, "PATTERN_HTTPS") as Pattern

    private val nspsField = Manager::class.java.getDeclaredField("nsps").apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    val Manager.nsps: ConcurrentHashMap<String, Socket>
        get() = nspsField.get(this) as ConcurrentHashMap<String, Socket>

    /** Manager.socket's "connecting" listener: the manager counts the socket among its connecting ones. */
    fun connectingListener(manager: Manager, socket: Socket): Emitter.Listener =
        listener("io.socket.client.Manager\$8", manager, manager, socket)

    /** Manager.socket's "connect" listener: sets the socket's id for its namespace. */
    fun connectListener(socket: Socket, manager: Manager, nsp: String): Emitter.Listener =
        listener("io.socket.client.Manager\$9", manager, socket, manager, nsp)

    private fun listener(name: String, vararg args: Any): Emitter.Listener =
        Class.forName(name).declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(*args) as Emitter.Listener
}
