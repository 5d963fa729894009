/*
 * Shows text assembled from TextSlice items and fits its width to that text. Slices go to a
 * SliceTextEllipsizer, touches go to a SliceTouchHandler, and every non-null setText is passed to
 * a SliceTextUpdater. onMeasure lays the slices out with CoroutineUtils.buildStaticLayout. It then
 * replaces the measured width with the widest line plus padding and the left and right compound
 * drawables, keeping the height from TextView.
 */
package io.belvinor.android.widget.slicetext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.launch.di.CoroutineUtils
import app.slicetext.SliceTextEllipsizer
import app.slicetext.SliceTextEllipsizer.Companion.buildSpannable
import app.slicetext.SliceTextUpdater
import app.slicetext.SliceTouchHandler
import app.slicetext.TextSlice
import kotlin.math.ceil
import kotlin.math.max

class SliceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    internal val ellipsizer: SliceTextEllipsizer =
        SliceTextEllipsizer(this)

    private var textChangeListener: ((CharSequence) -> Unit)? = null

    init {
        setOnTouchListener(SliceTouchHandler())

        // invoked with the new text on every setText
        textChangeListener = SliceTextUpdater(this)
    }

    /**
     * Adds the left and right compound drawables (indices 0 and 2), each with the drawable
     * padding. Example: two 12 px drawables with 4 px padding give 32.
     */
    private fun getDrawableWidth(): Int {
        var drawableWidth = 0
        val drawables = compoundDrawables
        val startDrawable = drawables[0]
        if (startDrawable != null) {
            drawableWidth += startDrawable.intrinsicWidth + compoundDrawablePadding
        }
        val endDrawable = drawables[2]
        if (endDrawable != null) {
            drawableWidth += endDrawable.intrinsicWidth + compoundDrawablePadding
        }
        return drawableWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val compoundPaddingWidth = paddingStart + paddingEnd + getDrawableWidth()
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        // UNSPECIFIED means no limit, so the layout may be as wide as its longest line.
        var maxSize = if (mode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        // With no slices the content width is 0, leaving only padding and drawables.
        val measuredWidth = if (ellipsizer.slices.isEmpty()) {
            0
        } else {
            // widest line of the sliced text laid out within the available width
            val layout = CoroutineUtils.buildStaticLayout(
                ellipsizer.textView,
                ellipsizer.slices.buildSpannable(),
                maxSize
            )
            var maxLineWidth = -1f
            for (line in 0 until layout.lineCount) {
                maxLineWidth = max(maxLineWidth, layout.getLineWidth(line))
            }
            ceil(maxLineWidth).toInt()
        }
        val viewWidth = measuredWidth + compoundPaddingWidth
        // Shrinks under AT_MOST when the content fits, and takes the content under UNSPECIFIED.
        // Example: 121 + 16 padding + 32 drawables = 169 against a limit of 300 gives 169. Under
        // EXACTLY the spec size is used.
        if (mode != MeasureSpec.EXACTLY && viewWidth <= maxSize) {
            maxSize = viewWidth
        }
        // Under AT_MOST an oversized result keeps the limit, so 350 against 300 stays 300. The
        // height from super is kept, and the dimension is reset only when the width differs.
        if (this.measuredWidth != maxSize) {
            setMeasuredDimension(maxSize, measuredHeight)
        }
    }

    fun setSlices(slices: List<TextSlice>) {
        ellipsizer.setSlices(slices)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // TextView's constructor may call setText before this class's initializers run. The
        // listener is still null then, so the safe call skips it.
        text?.let { textChangeListener?.invoke(it) }
    }
}
