/*
 * Three mutually exclusive singing states of the room: self, nobody, someone else.
 */
package app.karaoke.room.ui

sealed class RoomEventState {
    object SelfSinging : RoomEventState()
    object NoSinger : RoomEventState()
    object OtherSinging : RoomEventState()
}
