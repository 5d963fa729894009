/*
 * The contract between socket events and the code that consumes them. The notify methods accept an
 * incoming chat, room, song, match or connection-state value; the Notify*Reference function
 * objects call them. The suspending observe and collect methods hand such values to a caller's
 * callback.
 */
package app.network.socket

import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.entity.MatchEvent
import io.belvinor.android.karaoke.data.entity.NewRoomUserEvent
import io.belvinor.android.karaoke.data.entity.PlaySongEvent
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import app.socketio.ConnectionState

interface SocketEventListener {
    /**
     * The collect variants take a suspending block, so the callback itself may suspend. The
     * observe variants take a plain block.
     */
    suspend fun collectPlaySongs(block: suspend (PlaySongEvent) -> Unit)

    fun notifyReceivedNewRoomMessageEvent(chat: Chat)

    suspend fun observeRoomInfoUpdates(block: (RoomInfoUpdateEvent) -> Unit)

    suspend fun observeSocketStatus(block: (ConnectionState) -> Unit)

    fun notifyPlaySongEvent(event: PlaySongEvent)

    suspend fun collectNewRoomUsers(block: suspend (NewRoomUserEvent) -> Unit)

    suspend fun observeRoomMessages(block: (Chat) -> Unit)

    fun notifyRoomInfoUpdateEvent(event: RoomInfoUpdateEvent)

    fun notifyNewRoomUserEvent(event: NewRoomUserEvent)

    fun notifyJoinRoomEvent(event: MatchEvent)

    fun notifySocketStatusEvent(state: ConnectionState)

    suspend fun observePlaySongEvents(block: (PlaySongEvent) -> Unit)

    suspend fun observeMatchEvents(block: (MatchEvent) -> Unit)
}
