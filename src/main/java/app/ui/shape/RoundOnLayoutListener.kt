/*
 * A one-shot layout listener that finishes what applyTo began for views without a height. After
 * layout, it replaces the placeholder with a tinted rounded shape. The radius is capped at half
 * the now-known height, and the corners follow the same bit mask and radius pairs as
 * createDrawable.
 */
package app.ui.shape

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.math.min

class RoundOnLayoutListener(
    private val placeholder: ColorDrawable,
    private val color: Int,
    private val radius: Int,
    private val corners: Int
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Removed first, so later layouts never redraw the background.
        v.removeOnLayoutChangeListener(this)

        // A background set in the meantime is kept. Only the placeholder is replaced.
        if (v.background == placeholder) {
            val values = FloatArray(8)
            // For example, radius 48 on a 60px-high view gives 30. A height still at zero gives
            // square corners.
            val maxRadius = min(radius, v.height / 2)
            if (corners and 1 > 0) values.fill(maxRadius.toFloat(), 0, 2)
            if (corners and 2 > 0) values.fill(maxRadius.toFloat(), 2, 4)
            if (corners and 4 > 0) values.fill(maxRadius.toFloat(), 4, 6)
            if (corners and 8 > 0) values.fill(maxRadius.toFloat(), 6, 8)
            val shapeDrawable =
                ShapeDrawable(RoundRectShape(values, null, null))
                    .apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }

            ViewCompat.setBackground(v, shapeDrawable)

        }
    }
}
