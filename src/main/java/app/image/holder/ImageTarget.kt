/*
 * Mutable holder for an image view and a Glide request, both null until assigned.
 */
package app.image.holder

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

class ImageTarget {
    var imageView: ImageView? = null
    var request: RequestBuilder<*>? = null
}
