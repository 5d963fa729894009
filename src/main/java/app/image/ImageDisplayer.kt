package app.image

import android.widget.ImageView
import g.d.a.j_2

interface ImageDisplayer {
    /**
     * Implementations start the load into imageView themselves.
     */
    fun display(imageView: ImageView, requestBuilder: j_2<*>)
}
