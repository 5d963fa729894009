package app.karaoke.room.songs

import app.room.music.adapter.PlaySongItemProvider

/**
 * Lazy initializer. Each call builds a new adapter, but lazy calls it at most once per fragment.
 */
object AdapterFactory : () -> PlaySongItemProvider {

    override fun invoke(): PlaySongItemProvider = PlaySongItemProvider()
}
