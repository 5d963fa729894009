/*
 * A function object that passes each MatchEvent to SocketEventListener.notifyJoinRoomEvent, the
 * join-room notification.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.MatchEvent

class NotifyJoinRoomReference(private val receiver: SocketEventListener) : (MatchEvent) -> Unit {
    override fun invoke(event: MatchEvent) {
        receiver.notifyJoinRoomEvent(event)
    }
}
