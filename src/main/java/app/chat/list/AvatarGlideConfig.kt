/*
 * Glide option that circle-crops the avatar on system-message chat rows.
 */
package app.chat.list

import com.bumptech.glide.RequestBuilder

internal val AvatarGlideConfig: RequestBuilder<*>.() -> Unit = {
    circleCrop()
}
