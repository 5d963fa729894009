/*
 * A function object that passes each NewRoomUserEvent it receives on to
 * SocketEventListener.notifyNewRoomUserEvent.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.NewRoomUserEvent

class NotifyNewRoomUserReference(private val receiver: SocketEventListener) : (NewRoomUserEvent) -> Unit {
    override fun invoke(event: NewRoomUserEvent) {
        receiver.notifyNewRoomUserEvent(event)
    }
}
