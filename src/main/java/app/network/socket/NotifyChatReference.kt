/*
 * A function object that passes each Chat to
 * SocketEventListener.notifyReceivedNewRoomMessageEvent.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.Chat

class NotifyChatReference(private val receiver: SocketEventListener) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        receiver.notifyReceivedNewRoomMessageEvent(chat)
    }
}
