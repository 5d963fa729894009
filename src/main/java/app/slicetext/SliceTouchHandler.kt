/*
 * Handles touches on a TextView whose text is Spanned by mapping the touch point into layout
 * coordinates and looking up the ClickableSliceSpan under it. A click fires on UP if it comes
 * within the long-press timeout of the DOWN. The span pressed on DOWN is kept in a view tag so its
 * state can be applied and later reset. Events that miss a span go to the view stored under the
 * root view tag. An unfinished forwarded gesture is marked, so that a later span hit sends that
 * view a cancel.
 */
package app.slicetext

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import app.slicetext.span.ClickableSliceSpan
import app.slicetext.span.SliceDelegateSpan
import io.belvinor.android.widget.R

/**
 * 处理 TextView 中 [ClickableSliceSpan] 的触摸与点击，其余事件交由容器 View 处理
 */
internal class SliceTouchHandler : View.OnTouchListener {
    /**
     * Time of the last DOWN that landed on a span; events that miss a span leave it untouched.
     */
    private var lastDownTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v !is TextView) {
            return false
        }

        val text = v.text
        if (text !is Spanned) {
            return false
        }

        var touchedSpan: ClickableSliceSpan? = null
        var eventHandled = false
        var consumed = true

        try {
            val action = event.action
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Total padding includes compound drawables. Subtracting it and adding scroll gives
            // layout coordinates; x 50 with padding 10 and no scroll gives 40.
            val paddingLeft = v.totalPaddingLeft
            val paddingTop = v.totalPaddingTop
            val layoutX = x - paddingLeft + v.scrollX
            val layoutY = y - paddingTop + v.scrollY

            fun findClickableSpan(line: Int, offsetX: Int): ClickableSliceSpan? {
                return v.layout.let {
                    // 获取当前触摸位置的字符偏移
                    val off = it.getOffsetForHorizontal(line, offsetX.toFloat())
                    // 判断触摸的字符上是不是有 ClickableSpan，如果是就需要自己处理相关触摸事件
                    val spans = text.getSpans(off, off, ClickableSpan::class.java)
                    // Only the first ClickableSpan at the offset is tried, and it must be an
                    // active ClickableSliceSpan.
                    spans.firstOrNull()
                        .let { it as? ClickableSliceSpan }
                        ?.takeIf { it.isActive() }
                        ?.takeIf { clickableSpan ->
                            val lineStart = it.getLineStart(line)
                            val endPosition = text.getSpanEnd(clickableSpan)

                            if (endPosition >= lineStart && lineStart < text.length && endPosition >= 0) {
                                // getOffsetForHorizontal returns the closest offset even for a
                                // touch past the text, so the touch must also lie within the width
                                // from line start to span end. If that width is 96 px, a touch at
                                // 120 px is rejected.
                                val widthOfSpan = v.paint.measureText(text, lineStart, endPosition)
                                // SliceDelegateSpan 不额外占用宽度
                                text.getSpans(lineStart, endPosition, SliceDelegateSpan::class.java)
                                    .forEach { requireNotNull(it) }
                                return@takeIf offsetX <= widthOfSpan
                            }

                            return@takeIf false
                        }
                }
            }

            /// 先看看当前行有没有被点击的 ClickableSpan
            v.layout.let {
                val line = it.getLineForVertical(layoutY)
                touchedSpan = findClickableSpan(line, layoutX)
                if (touchedSpan == null && line < it.lineCount - 1) {
                    /// 触摸点落在行间距中时，尝试下一行
                    val nextTop = it.getLineTop(line + 1) // 下一行的起始纵坐标
                    val offset = nextTop - layoutY // 当前触摸点与下一行起始纵坐标的差距
                    // Example: next line top 100, touch at 95 and lineSpacingExtra 8 give 5 < 8,
                    // so the next line is tried.
                    if (offset < (v.lineSpacingExtra)) {
                        /// 触摸点充分逼近下一行
                        touchedSpan = findClickableSpan(line + 1, layoutX)
                    }
                }
            }

            if (touchedSpan != null) {
                /// Android 中 onClick 事件是在 onTouchEvent.ACTION_UP 中触发, 所以这里我们也要在 onTouchEvent.ACTION_UP 中触发
                if (action == MotionEvent.ACTION_DOWN) {
                    /// 记录按下时的时间
                    lastDownTime = System.currentTimeMillis()
                } else if (action == MotionEvent.ACTION_UP) {
                    // A press held longer than the long-press timeout gives no click but is still
                    // consumed.
                    if (System.currentTimeMillis() - lastDownTime <= ViewConfiguration.getLongPressTimeout()) {
                        /// 点击操作
                        touchedSpan!!.onClick(v)
                    }
                }
                consumed = true
                eventHandled = true

                /// 如果之前交给容器 View 的事件还未结束，则向容器 View 发送 cancel
                if (v.getTag(R.id.widget_slice_text_dispatch_event_not_finish) != null) {
                    // This changes the event object itself; the local action keeps the original
                    // value for the state handling below.
                    event.action = MotionEvent.ACTION_CANCEL
                    dispatchToTagView(v, event)
                }
            }

            val lastActiveSpan = v.getTag(R.id.widget_slice_text_span_event_not_finish) as? ClickableSliceSpan
            // Only a DOWN on a span makes it active. Any other event, including a MOVE over the
            // same span, resets the old span's state to 0.
            val newActiveSpan = if (action == MotionEvent.ACTION_DOWN) touchedSpan else null
            if (lastActiveSpan != newActiveSpan) {
                /// active span 可能会发生变化
                /// 需要先 apply 旧的 span，再 apply 新 span
                /// 以防出现新的 span.apply 被旧 span.apply 覆盖逻辑
                lastActiveSpan?.applyState(v, 0)
                newActiveSpan?.applyState(v, newActiveSpan.stateValue())

                v.setTag(R.id.widget_slice_text_span_event_not_finish, newActiveSpan)
            }

            if (!eventHandled) {
                // consumed is true only when the root view tag holds a View.
                consumed = dispatchToTagView(v, event)
            }
        } catch (e: Exception) {
            // consumed stays true here, so a failing event is still reported as consumed.
            Log.e(logTag, e.toString())
        }
        return consumed
    }

    /**
     * 将事件交由 tag R.id.widget_slice_text_root_view 对应的 View 处理，没有该 View 时返回 false
     */
    private fun dispatchToTagView(v: View, event: MotionEvent): Boolean {
        /// 把 event 交给 tag 对应的 View 处理
        return (v.getTag(R.id.widget_slice_text_root_view) as? View)?.let {
            // Its return value is ignored; once a root view exists, the event counts as consumed.
            it.onTouchEvent(event)
            /// 事件没有 UP/CANCEL 时在 view 上记录标记
            /// 后续命中 span 时据此向容器 View 补发 cancel
            event.action.let { action ->
                val actionNotFinish = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                v.setTag(
                    R.id.widget_slice_text_dispatch_event_not_finish,
                    if (actionNotFinish) Any() else null
                )
            }
            true
        } ?: false
    }

    companion object {
        private val logTag = SliceTouchHandler::class.java.simpleName
    }
}
