package app.karaoke.room.ui

/**
 * Two UI states; both are singleton objects, so they compare by identity.
 */
sealed class UiState {
    object Playing : UiState()
    object Idle : UiState()
}
