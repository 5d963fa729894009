/*
 * Two-state marker for whether the music panel is open or closed.
 */
package app.karaoke.room.ui

sealed class MusicPanelState {
    object Closed : MusicPanelState()
    object Open : MusicPanelState()
}
