package app.karaoke.room.ui

/**
 * Used as a function value, it only calls c() on the given builder.
 */
internal object ImageLoadConfigurer : (g.d.a.j<*>) -> Unit {

    override fun invoke(builder: g.d.a.j<*>) {
        builder.c()
    }
}
