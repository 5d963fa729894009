package app.slicetext.span

import android.text.style.ForegroundColorSpan

/**
 * Colours its slice with the colour that action sets on a StyleColor; an unset colour leaves the
 * text view's colour.
 */
class SliceColorSpan(private val action: (StyleColor) -> Unit) : SliceSpan {

    class StyleColor {
        var color: Int? = null
    }

    override val ellipsizable: Boolean
        get() = true

    override fun createSpan(): Any? =
        StyleColor().also(action).color?.let { ForegroundColorSpan(it) }
}
