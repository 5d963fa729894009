package app.chat.list

import com.bumptech.glide.RequestBuilder

/**
 * Glide option that circle-crops the sender's avatar on text rows.
 */
internal val TextImageGlideConfig: RequestBuilder<*>.() -> Unit = {
    circleCrop()
}
