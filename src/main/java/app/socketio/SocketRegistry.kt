package app.socketio

import b.c.b.a0
import b.c.g.b_2
import kotlin.reflect.KClass

object SocketRegistry {
    /**
     * These must be set before the first subscribe, because connectorFor reads them when it
     * creates a connector.
     */
    lateinit var options: Options
    lateinit var headerHandler: HeaderHandler
    lateinit var deserializer: Deserializer

    private val connectors = mutableMapOf<String, SocketConnector>()

    var debugEnabled = false
    private var serviceConnected = false

    fun connectAll() {
        // Repeated calls do nothing; connectors created afterwards are opened in connectorFor.
        if (serviceConnected) return
        SocketLog.debug("service connect")
        // Each socket is opened on the socket event thread
        connectors.values
                .map { it.socket }
                .forEach { b_2.a(a0(it)) }
        serviceConnected = true
    }

    private fun connectorFor(url: String): SocketConnector =
        connectors.getOrPut(url) {
            SocketConnector(url, options, headerHandler, deserializer).apply {
                // A connector is opened at once if connectAll already ran; otherwise connectAll
                // opens it later.
                if (serviceConnected) b_2.a(a0(socket))
            }
        }

    fun <T : Any> subscribe(
        url: String,
        namespace: String,
        eventName: String,
        type: KClass<T>,
        onEvent: (T) -> Unit
    ): EventSubscriber<T> {
        // The key is url and namespace concatenated, so each namespace under one url gets its own
        // connector.
        return connectorFor(url + namespace)
            .run { EventSubscriber(socket, deserializer, eventName, type, onEvent) }
            .apply { bindAll() }
    }

}
