/*
 * A function object that passes each PlaySongEvent it receives to
 * SocketEventListener.notifyPlaySongEvent.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.PlaySongEvent

class NotifyPlaySongReference(private val receiver: SocketEventListener) : (PlaySongEvent) -> Unit {
    override fun invoke(event: PlaySongEvent) {
        receiver.notifyPlaySongEvent(event)
    }
}
