/*
 * Wraps a lambda as a Runnable so it can go to Handler.post.
 */
package app.socketio

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
