/*
 * Glide request option that calls dontAnimate(), so loaded images show without a transition.
 */
package app.room.music.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

internal object NoCrossFadeOptions : (RequestBuilder<Drawable>) -> Unit {
    override fun invoke(options: RequestBuilder<Drawable>) {
        options.dontAnimate()
    }
}
