package app.slicetext

import android.view.View

/**
 * Lays the slices out once the text view has a width, and again when the width changes.
 */
internal class SliceLayoutListener(private val ellipsizer: SliceTextEllipsizer) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val width = right - left
        if (width > 0 && width != oldRight - oldLeft) {
            ellipsizer.pending++
            ellipsizer.applyEllipsis()
        }
    }
}
