/*
 * Inflates the avatar_microphone layout into this frame and binds its image view and progress bar
 * into a ProgressImageBinding. It also sets the root's background to the wave animation and starts
 * it. setAvatar passes a URL to loadImage with the circle-crop option, and setProgress writes the
 * bar's value directly.
 */
package io.belvinor.android.karaoke.ui.room

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.load as loadImage
import app.ui.binding.ProgressImageBinding
import com.bumptech.glide.RequestBuilder
import io.belvinor.android.karaoke.R

/**
 * 演唱者麦位头像。
 *
 */

class SingerAvatarView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * The binding is built once per instance in the initializer. id is reassigned before each
     * lookup, so the thrown message names whichever view was not found.
     */
    private val binding: ProgressImageBinding = run {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.avatar_microphone, this, false)

        // The layout is inflated with attachToRoot false, so the root has to be added here
        // explicitly.
        addView(root)

        var id = R.id.avatar_microphone_iv
        val imageView = root.findViewById<ImageView>(id)
        if (imageView != null) {
            id = R.id.avatar_microphone_pb
            val progressBar = root.findViewById<ProgressBar>(id)
            if (progressBar != null) {
                return@run ProgressImageBinding(
                    root as ConstraintLayout,
                    imageView,
                    progressBar
                ).also {
                    // The as? cast means a background that is not an AnimationDrawable skips start
                    // instead of throwing.
                    it.root.setBackgroundResource(R.drawable.karaoke_singer_wave_animation)
                    (it.root.background as? AnimationDrawable)?.start()
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }

    fun setAvatar(url: String) {
        binding.imageView.loadImage(url, AvatarLoader)
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    /**
     * Stateless singleton given to loadImage as the request option; it applies Glide's circleCrop
     * to the builder it receives.
     */
    private object AvatarLoader : (RequestBuilder<*>) -> Unit {
        override fun invoke(load: RequestBuilder<*>) {
            load.circleCrop()
        }
    }
}
