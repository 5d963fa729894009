package app.chat.list

import com.bumptech.glide.RequestBuilder

/**
 * Glide option that circle-crops the sender's avatar on sticker rows.
 */
internal val StickerGlideConfig: RequestBuilder<*>.() -> Unit = {
    circleCrop()
}
