/*
 * Glide request option that crops each loaded image into a circle, shared through one instance.
 */
package app.karaoke.room.ui

import com.bumptech.glide.RequestBuilder

class ImageLoadOptions : (RequestBuilder<*>) -> Unit {
    override fun invoke(options: RequestBuilder<*>) {
        options
            .circleCrop()
    }

    companion object {
        val instance = ImageLoadOptions()
    }
}
