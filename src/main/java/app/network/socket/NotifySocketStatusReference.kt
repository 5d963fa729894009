/*
 * A function object that passes each ConnectionState it receives to
 * SocketEventListener.notifySocketStatusEvent.
 */
package app.network.socket

import app.socketio.ConnectionState

class NotifySocketStatusReference(private val receiver: SocketEventListener) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        receiver.notifySocketStatusEvent(state)
    }
}
