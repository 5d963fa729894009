package io.belvinor.android.karaoke.ui.room

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.karaoke.room.ui.InputToggleClickListener
import app.karaoke.room.ui.SendMsgEditorListener
import app.karaoke.room.ui.StickerPagerAdapter
import app.launch.di.dpToPxInt
import app.ui.binding.MagicPagerInputBinding
import com.blankj.utilcode.util.KeyboardUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 聊天输入框: the text field (IME send sends the text), and the sticker pages the toggle icon
 * opens under it.
 */
class InputLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = MagicPagerInputBinding.inflate(LayoutInflater.from(context), this, true)

    var onSendMsgListener: ((String) -> Unit)? = null

    var onStickerClickListener: ((String) -> Unit)? = null

    @JvmField
    var panelExpanded = false

    /** Heights of the sticker pages and of their page dots when open, in dp. */
    @JvmField
    val panelHeight = 200

    @JvmField
    val indicatorHeight = 20

    init {
        binding.etInput.setOnEditorActionListener(SendMsgEditorListener(binding, this))
        binding.ivSticker.setOnClickListener(InputToggleClickListener(this, binding))
        val adapter = StickerPagerAdapter(context) { onStickerClickListener?.invoke(it) }
        binding.viewPager.adapter = adapter
        binding.indicator.navigator = SpecialCircleNavigator(context).apply {
            circleCount = adapter.count
        }
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    /**
     * Animates [view]'s height to [heightDp] over [duration] ms.
     */
    fun animateHeight(view: View, heightDp: Int, duration: Long, listener: Animator.AnimatorListener?) {
        ValueAnimator.ofInt(view.height, dpToPxInt(context, heightDp)).apply {
            this.duration = duration
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
            listener?.let { addListener(it) }
        }.start()
    }

    /**
     * Closes the sticker pages and the keyboard.
     */
    fun collapse() {
        panelExpanded = false
        KeyboardUtils.hideSoftInput(binding.etInput)
        animateHeight(binding.viewPager, 0, 200, null)
        animateHeight(binding.indicator, 0, 200, null)
    }
}
