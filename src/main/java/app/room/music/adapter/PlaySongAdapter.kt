/*
 * Binds song play events into rows showing the song title, the user's avatar and nickname, and a
 * marker for the entry being sung. Items are held as Any and cast to PlaySongEvent in convert(),
 * so only such events may be added. A singing row gets a rounded gradient drawable with a 1dp
 * stroke and a highlight fill. Other rows get the standard rounded list background. Both branches
 * set the background on every bind, so a recycled row does not keep the previous row's style.
 */
package app.room.music.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.image.load as loadImage
import app.ui.shape.CornerShapes
import app.launch.di.dpToPxInt as dp2px
import androidx.core.content.ContextCompat.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.view.ViewCompat
import io.belvinor.android.karaoke.R
import io.belvinor.android.karaoke.data.entity.PlaySongEvent

class PlaySongAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_room_play_song_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        with(holder.itemView) {
            // This cast also smart-casts item for the rest of the block. Any other item type
            // throws ClassCastException.
            item as PlaySongEvent
            // Views are looked up on each bind. A missing ID fails at once with its resource name.
            val ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivAvatar))
            val ivIndicator = findViewById<ImageView>(R.id.ivIndicator)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIndicator))
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
            val tvNickname = findViewById<TextView>(R.id.tvNickname)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvNickname))
            // The item layout's root must be a ConstraintLayout, or this cast throws.
            val root = this as ConstraintLayout
            tvTitle.text = item.song?.title
            ivAvatar.loadImage(item.user?.avatarUrl, NoCrossFadeOptions)
            tvNickname.text = item.user?.nickName
            // isSinging is nullable, and null counts as not singing.
            if (item.isSinging == true) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = dp2px(context, 8f).toFloat()
                val strokeWidth = dp2px(context, 1f)
                val strokeColor = getColor(context, R.color.bg_room_list_start_singing_grid_line_color)
                // dp2px of 0 gives 0, and a zero dash width draws the stroke as a solid line.
                val dashWidth = dp2px(context, 0f).toFloat()
                val dashGap = dp2px(context, 0f).toFloat()
                gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
                gradientDrawable.setColor(
                    getColor(
                        context,
                        R.color.bg_room_list_start_singing_color
                    )
                )
                // A new drawable is built on every bind, so rows never share one background
                // instance.
                ViewCompat.setBackground(root, gradientDrawable)
            } else {
                val cornerShapes = CornerShapes.roundColorRes(R.color.bg_room_list_layout)
                cornerShapes.setMaxRadius(8f)
                cornerShapes.applyTo(root)
            }
            // The indicator follows the same rule, so it is visible only when isSinging is true.
            ivIndicator.isVisible = item.isSinging == true
        }
    }
}
