package app.karaoke.room.ui

/**
 * 房间状态
 *
 */
sealed class RoomStatus {
    /**
     * Both are stateless objects, so states compare by identity and a when over them is
     * exhaustive.
     */
    object Joined : RoomStatus()
    object Left : RoomStatus()
}
