package app.karaoke.room.ui

/**
 * The steps of leaving the room, as the room screen hears them (LeaveEventCollector).
 */
sealed class LeaveEvent {
    object LeaveStarted : LeaveEvent()
    object LeaveFinished : LeaveEvent()
}
