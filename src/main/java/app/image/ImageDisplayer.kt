/*
 * Strategy that finishes a prepared Glide request by starting it into a view.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

interface ImageDisplayer {
    fun display(imageView: ImageView, requestBuilder: RequestBuilder<*>)
}
