/*
 * A function object that passes each RoomInfoUpdateEvent it receives on to
 * SocketEventListener.notifyRoomInfoUpdateEvent.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent

class NotifyRoomInfoReference(private val receiver: SocketEventListener) : (RoomInfoUpdateEvent) -> Unit {
    override fun invoke(event: RoomInfoUpdateEvent) {
        receiver.notifyRoomInfoUpdateEvent(event)
    }
}
