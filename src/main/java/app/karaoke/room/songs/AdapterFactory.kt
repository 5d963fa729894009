/*
 * Supplies a new PlaySongAdapter on each call, serving as a lazy initializer.
 */
package app.karaoke.room.songs

import app.room.music.adapter.PlaySongAdapter

object AdapterFactory : () -> PlaySongAdapter {

    override fun invoke(): PlaySongAdapter = PlaySongAdapter()
}
