package app.karaoke.room.ui

/**
 * A closed set of states, so a `when` over it needs no else branch.
 */
sealed class RoomEventState {
    object Stopped : RoomEventState()
    object Playing : RoomEventState()
    object Loading : RoomEventState()
}
