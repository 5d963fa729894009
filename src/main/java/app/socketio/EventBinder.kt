package app.socketio

import android.os.Handler
import android.os.Looper
import io.socket.client.Socket
import io.socket.emitter.Emitter

/**
 * Subclasses declare events as a map from event name to action, and bindAll passes each pair to
 * socket.on.
 */
abstract class EventBinder(val socket: Socket) {
    abstract val events: Map<String, Emitter.Listener>

    /**
     * Main-looper handler, so subclasses can run callbacks on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    
    fun bindAll() = events.forEach { (event, action) -> socket.on(event, action) }
}
