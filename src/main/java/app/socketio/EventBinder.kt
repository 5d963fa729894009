package app.socketio

import android.os.Handler
import android.os.Looper
import b.c.b.g0
import b.c.c.a.a_2

/**
 * Subclasses declare events as a map from event name to action, and bindAll passes each pair to
 * socket.c.
 */
abstract class EventBinder(val socket: g0) {
    abstract val events: Map<String, a_2>

    /**
     * Main-looper handler, so subclasses can run callbacks on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    
    fun bindAll() = events.forEach { (event, action) -> socket.c(event, action) }
}
