package app.slicetext.span

import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * A tappable slice, handled by SliceTouchHandler.
 */
abstract class ClickableSliceSpan : ClickableSpan(), SliceSpan {

    /** Only an active span takes touches. */
    abstract fun isActive(): Boolean

    /** The state applied while the span is pressed. */
    abstract fun stateValue(): Int

    /** Shows state on textView: 0 when released, stateValue() while pressed. */
    abstract fun applyState(textView: TextView, state: Int)
}
