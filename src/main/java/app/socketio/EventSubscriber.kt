/*
 * Listens for one named event and posts each emission to the main thread. There it is deserialized
 * into type and passed to onEvent; if deserialization fails, the error is logged and onEvent is
 * skipped for that emission.
 */
package app.socketio

import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlin.reflect.KClass

class EventSubscriber<T : Any>(socket: Socket, val deserializer: Deserializer, val eventName: String, val type: KClass<T>, val onEvent: (T) -> Unit) : EventBinder(socket) {
    override val events = hashMapOf(
        eventName to Emitter.Listener { args ->
            handler.post(ActionRunnable {
                runCatching{ deserializer.deserialize(args, type) }.onFailure { e ->
                    SocketLog.warn("deserialize data failed", e)
                }.getOrNull()?.let(onEvent)
            })
        }
    )
}
