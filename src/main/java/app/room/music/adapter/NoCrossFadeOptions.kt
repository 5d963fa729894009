package app.room.music.adapter

import g.d.a.j_2

/**
 * Stateless single instance, so every loadImage call shares it.
 */
internal object NoCrossFadeOptions : (j_2) -> Unit {
    override fun invoke(options: j_2) {
        options.c()
    }
}
