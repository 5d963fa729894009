package io.belvinor.android.karaoke.ui.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.karaoke.room.ui.MicrophoneClickListener
import app.launch.di.dpToPx
import app.launch.di.dpToPxInt
import io.belvinor.android.karaoke.R

/**
 * 麦按钮。
 *
 */

class TakeMicrophoneButton(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {

        /**
         * progress starts here and is read on a 0–100 scale by the windows in onDraw.
         */
        const val INITIAL_STATE = 0
    }

    var progress: Float = INITIAL_STATE.toFloat()
        set(value) {
            field = value
            // postInvalidate queues the redraw, so the setter can be called off the UI thread.
            postInvalidate()
        }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val cornerRadius = dpToPx(context, 90)

    private val arcWidth = dpToPx(context, 29)

    /**
     * The straight run between the two corner arcs, over which the top and bottom yellow lines are
     * drawn.
     */
    private val segmentLength = dpToPx(context, 90) - 2 * arcWidth

    private val viewWidth = dpToPxInt(context, 150)
    private val viewHeight = dpToPxInt(context, 84)

    private val path = Path()

    private val topInset = dpToPx(context, 9)
    private val leftInset = dpToPx(context, 30)
    /**
     * rightEdge and bottomEdge close the outline rectangle; the corner arcs use the same top and
     * bottom bounds.
     */
    private val rightEdge = leftInset + dpToPx(context, 90)
    private val bottomEdge = topInset + dpToPx(context, 61)

    /**
     * The background is decoded and scaled only when onDraw first reads bitmap, then reused.
     */
    private val bitmapLazy = lazy(ScaledBitmapLoader())

    private inner class ScaledBitmapLoader : () -> Bitmap {

        override fun invoke(): Bitmap {
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.karaoke_take_microphone_button_green_background
            )

            val width = bitmap.width
            val height = bitmap.height

            val matrix = Matrix()
            // The x and y scales are independent, so the result is exactly viewWidth by viewHeight
            // whatever the source aspect ratio.
            val scaleWidth = viewWidth.toFloat() / width
            val scaleHeight = viewHeight.toFloat() / height
            matrix.postScale(scaleWidth, scaleHeight)

            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
    }

    private val bitmap
        get() = bitmapLazy.value

    /**
     * Returns 0 below start, 1 at or above end, and a linear fraction in between; e.g.
     * progressRatio(19f, 38f) gives 0 at 10, (28-19)/19 ≈ 0.47 at 28, and 1 at 40.
     */
    fun progressRatio(start: Float, end: Float): Float {
        return if (progress < start) {
            0f
        } else if (start <= progress && progress < end) {
            (progress - start) / (end - start)
        } else {
            1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, strokePaint)

        strokePaint.color = Color.parseColor("#803DD6")
        strokePaint.strokeWidth = dpToPx(context, 6)
        canvas.drawRoundRect(
            leftInset,
            topInset,
            rightEdge,
            bottomEdge,
            cornerRadius,
            cornerRadius,
            strokePaint
        )

        path.reset()

        // 左上圆角。
        val tl = 180f + 90f * (1 - progressRatio(0f, 19f))
        // The start angle moves from 270 to 180 as the ratio goes from 0 to 1, and the sweep runs
        // back to 180, so the arc shrinks from 90 degrees to nothing; e.g. progress 9.5 gives
        // ratio 0.5, start 225 and sweep -45.
        path.addArc(
            leftInset,
            topInset,
            leftInset + 2 * arcWidth,
            bottomEdge,
            tl,
            -(tl - 180f)
        )

        // 左下圆角。
        val bl = 90f + 90f * (1 - progressRatio(19f, 38f))
        // Same pattern ending at 90 degrees, driven by progress 19–38.
        path.addArc(
            leftInset,
            topInset,
            leftInset + 2 * arcWidth,
            bottomEdge,
            bl,
            -(bl - 90f)
        )

        // 右下圆角。
        val br = 90f * (1 - progressRatio(50f, 69f))
        // Sweeps from br back to 0 degrees over progress 50–69; at ratio 1 both values are 0 and
        // nothing is drawn.
        path.addArc(
            rightEdge - 2 * arcWidth,
            topInset,
            rightEdge,
            bottomEdge,
            br,
            -br
        )

        // 右上圆角。
        val tr = -90f + 90f * (1 - progressRatio(69f, 88f))
        // Sweeps from tr back to -90 degrees over progress 69–88.
        path.addArc(
            rightEdge - 2 * arcWidth,
            topInset,
            rightEdge,
            bottomEdge,
            tr,
            -(tr - -90f)
        )

        // 从左到右。
        val sl = leftInset + arcWidth + segmentLength * progressRatio(38f, 50f)
        // sl moves right as the ratio grows while the end point stays fixed, so the bottom line's
        // length is segmentLength*(1-ratio).
        path.moveTo(sl, bottomEdge)
        path.rLineTo(leftInset + arcWidth + segmentLength - sl, 0f)

        // 从右到左。
        val sr = rightEdge - arcWidth - segmentLength * progressRatio(88f, 100f)
        path.moveTo(sr, topInset)
        // The relative x equals -segmentLength*(1-ratio), so the top line runs leftward from sr
        // and vanishes at progress 100.
        path.rLineTo(rightEdge - arcWidth - segmentLength - sr, 0f)

        strokePaint.color = Color.parseColor("#E5FF44")
        strokePaint.strokeWidth = dpToPx(context, 2)
        canvas.drawPath(path, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed size replaces whatever super computed from the parent's specs.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setClickListener(block: () -> Unit) {
        setOnClickListener(MicrophoneClickListener(this, block))
    }
}
