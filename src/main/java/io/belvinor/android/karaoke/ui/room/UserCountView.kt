/*
 * Shows a total-user label and up to three avatar images inside the container inflated from
 * client_count. The avatar ImageViews are created lazily and kept for reuse: the first gets a
 * start offset of 0, the other two an offset of -10, each passed through dpToPxInt. Each setUsers
 * call clears the container, writes the label, and re-adds only as many avatars as the first three
 * users need. Each avatar URL is loaded with a circle-crop option.
 */
package io.belvinor.android.karaoke.ui.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.load as loadImage
import app.ui.binding.LinearTextBinding
import app.launch.di.dpToPxInt
import com.bumptech.glide.RequestBuilder
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.User

/**
 * 显示用户人数和前三名头像。
 *
 */

class UserCountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Same lookup pattern as the singer avatar: id tracks the current lookup, so the exception
     * names the missing view.
     */
    private val binding: LinearTextBinding = run {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.client_count, this, false)

        addView(root)

        var id = R.id.room_avatar_container
        val container = root.findViewById<LinearLayout>(id)
        if (container != null) {
            id = R.id.room_users_tv
            val label = root.findViewById<TextView>(id)
            if (label != null) {
                return@run LinearTextBinding(
                    root as LinearLayout,
                    container,
                    label
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }

    private inner class FirstAvatarFactory : () -> ImageView {
        override fun invoke(): ImageView {
            return createAvatarView(this@UserCountView, 0)
        }
    }

    private inner class OthersAvatarFactory : () -> List<ImageView> {
        override fun invoke(): List<ImageView> {
            return mutableListOf<ImageView>().also {
                it.add(createAvatarView(this@UserCountView, -10))
                it.add(createAvatarView(this@UserCountView, -10))
            }
        }
    }

    /**
     * Lazy, so the views exist only once setUsers needs them; later calls re-add the same
     * ImageView instances.
     */
    private val firstAvatar = lazy(FirstAvatarFactory())

    private val othersAvatars = lazy(OthersAvatarFactory())

    private val firstAvatarView
        get() = firstAvatar.value

    private val othersAvatarViews
        get() = othersAvatars.value

    fun setUsers(users: List<User>, total: Int) {
        // total is shown independently of users.size; e.g. 5 users with total 120 show "120人" and
        // three avatars.
        binding.label.text = "${total}人"

        // Clearing first is required because addView throws if a reused ImageView still has this
        // container as its parent.
        binding.container.removeAllViews()

        // Index 0 uses firstAvatarView, and indexes 1 and 2 use othersAvatarViews[0] and [1];
        // take(3) keeps the index inside the two-element list. An empty list leaves the container
        // empty.
        users.take(3).forEachIndexed { index, user ->
            if (index == 0) {
                binding.container.addView(firstAvatarView)
                firstAvatarView.loadImage(user.avatarUrl, UserAvatarLoader.INSTANCE_FIRST)
            } else {
                binding.container.addView(othersAvatarViews[index - 1])
                othersAvatarViews[index - 1].loadImage(
                    user.avatarUrl,
                    UserAvatarLoader.INSTANCE_OTHER
                )
            }
        }
    }

    /**
     * The constructor is private, so only the two companion instances exist; both variants apply
     * circleCrop.
     */
    private class UserAvatarLoader : (RequestBuilder<*>) -> Unit {

        private val variant: Int

        private constructor(variant: Int) {
            this.variant = variant
        }

        override fun invoke(load: RequestBuilder<*>) {
            when (variant) {
                0 -> load.circleCrop()

                1 -> load.circleCrop()
            }
        }

        companion object {

            val INSTANCE_FIRST = UserAvatarLoader(0)
            val INSTANCE_OTHER = UserAvatarLoader(1)
        }
    }

    companion object {

        /**
         * Builds a 20 by 20 ImageView (through dpToPxInt) whose marginStart is the given offset,
         * also passed through dpToPxInt.
         */
        private fun createAvatarView(view: UserCountView, offset: Int): ImageView {
            return ImageView(view.context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    dpToPxInt(it.context, 20),
                    dpToPxInt(it.context, 20)
                ).also { params ->
                    params.marginStart = dpToPxInt(it.context, offset)
                }
            }
        }
    }
}
