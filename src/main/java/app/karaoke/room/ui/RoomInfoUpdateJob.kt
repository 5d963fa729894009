/*
 * Keeps the room's user count widget in step with room info updates from the socket service. Each
 * event's user list and total go to setUsers, and nothing else on screen changes.
 */
package app.karaoke.room.ui

import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment

internal object RoomInfoUpdateJob {

    private object RoomInfoUpdateCollector {

        operator fun invoke(
            fragment: KaraokeRoomFragment,
            roomInfoUpdate: RoomInfoUpdateEvent
        ) {
            fragment.binding!!.userCount
                .setUsers(roomInfoUpdate.users, roomInfoUpdate.usersCount)
        }
    }

    suspend operator fun invoke(fragment: KaraokeRoomFragment) {
        fragment.socketService.observeRoomInfoUpdates { roomUserEvent ->
            RoomInfoUpdateCollector(fragment, roomUserEvent)
        }
    }
}
