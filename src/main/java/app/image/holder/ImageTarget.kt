package app.image.holder

import android.widget.ImageView
import g.d.a.j_2

/**
 * Holds a view and its request together; both start null.
 */
class ImageTarget {
    var imageView: ImageView? = null
    var request: j_2<*>? = null
}
