package app.karaoke.room.ui

import com.bumptech.glide.RequestBuilder

/**
 * Used as a function value, it only calls circleCrop() on the given builder.
 */
internal object ImageLoadConfigurer : (RequestBuilder<*>) -> Unit {

    override fun invoke(builder: RequestBuilder<*>) {
        builder.circleCrop()
    }
}
