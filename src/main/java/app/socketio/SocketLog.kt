/*
 * Writes debug and warning logs under the "WebSocket" tag, but only while
 * SocketRegistry.debugEnabled is true.
 */
package app.socketio

import android.util.Log

object SocketLog {
    fun debug(content: String) {
        if (SocketRegistry.debugEnabled) {
            Log.d("WebSocket", content)
        }
    }

    fun warn(content: String, e: Throwable?) {
        if (SocketRegistry.debugEnabled) {
            Log.w("WebSocket", content, e)
        }
    }
}
