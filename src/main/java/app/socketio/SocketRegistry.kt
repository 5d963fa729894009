/*
 * Keeps one SocketConnector per full URL and connects them once the service counts as connected.
 * options, headerHandler and deserializer must be set before the first connectorFor call, or
 * lateinit access throws. Connectors created before connectAll are connected there; later ones
 * connect as soon as they are created.
 */
package app.socketio

import kotlin.reflect.KClass

object SocketRegistry {
    lateinit var options: SocketOptions
    lateinit var headerHandler: HeaderHandler
    lateinit var deserializer: Deserializer

    val connectors = mutableMapOf<String, SocketConnector>()

    var debugEnabled = false
    var serviceConnected = false

    fun connectAll() {
        // Repeated calls do nothing once the first has run.
        if (serviceConnected) return
        SocketLog.debug("service connect")
        // Each socket is opened on the socket event thread
        connectors.values
                .map { it.socket }
                .forEach { it.connect() }
        serviceConnected = true
    }

    fun connectorFor(url: String): SocketConnector =
        connectors.getOrPut(url) {
            SocketConnector(url, options, headerHandler, deserializer).apply {
                if (serviceConnected) socket.connect()
            }
        }

    fun <T : Any> subscribe(
        url: String,
        namespace: String,
        eventName: String,
        type: KClass<T>,
        onEvent: (T) -> Unit
    ): EventSubscriber<T> {
        return connectorFor(url + namespace)
            .run { EventSubscriber(socket, deserializer, eventName, type, onEvent) }
            .apply { bindAll() }
    }

}
