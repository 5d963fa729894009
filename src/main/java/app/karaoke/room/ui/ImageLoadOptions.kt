package app.karaoke.room.ui

import g.d.a.j

class ImageLoadOptions : (j<*>) -> Unit {
    override fun invoke(options: j<*>) {
        options
            .c()
    }

    companion object {
        /**
         * The class holds no state, so this one instance can be shared.
         */
        val instance = ImageLoadOptions()
    }
}
