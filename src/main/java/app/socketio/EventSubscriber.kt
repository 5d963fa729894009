package app.socketio

import b.c.b.g0
import b.c.c.a.a_2
import kotlin.reflect.KClass

class EventSubscriber<T : Any>(socket: g0, val deserializer: Deserializer, val eventName: String, val type: KClass<T>, val onEvent: (T) -> Unit) : EventBinder(socket) {
    override val events = hashMapOf(
        eventName to a_2 { args ->
            handler.post(ActionRunnable {
                // Deserialization runs on the main thread; on failure it is logged and onEvent is
                // skipped.
                runCatching{ deserializer.deserialize(args, type) }.onFailure { e ->
                    SocketLog.warn("deserialize data failed", e)
                }.getOrNull()?.let(onEvent)
            })
        }
    )
}
