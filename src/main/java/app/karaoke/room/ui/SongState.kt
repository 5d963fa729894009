/*
 * Marks song content as empty, loading, or loaded, with no attached data.
 */
package app.karaoke.room.ui

sealed class SongState {
    object Empty : SongState()
    object Loading : SongState()
    object Loaded : SongState()
}
