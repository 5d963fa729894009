/*
 * Gives views rounded-rectangle backgrounds. roundColor or roundColorRes starts a ShapeBuilder,
 * and applyTo resolves its color and maximum radius against the view's context. Radii up to 8dp
 * are drawn at once. Larger ones are capped at half the view height. When the height is still
 * zero, a placeholder is shown and RoundOnLayoutListener rounds the view after layout.
 */
package app.ui.shape

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.ViewCompat
import app.R
import app.launch.di.dpToPx
import app.launch.di.dpToPxInt
import kotlin.math.min

object CornerShapes {
    @JvmStatic
    fun roundColorRes(colorResId: Int): ShapeBuilder {
        // The resource id is resolved only in applyTo, against the target view's context.
        return ShapeBuilder().apply { color = ColorValue(colorResId) }
    }

    @JvmStatic
    fun roundColor(colorInt: Int): ShapeBuilder {
        return ShapeBuilder().apply { color = ColorValue(color = colorInt) }
    }

    // corners is a bit mask: 1, 2, 4 and 8 each select one radius pair of the RoundRectShape
    fun createDrawable(color: Int, radius: Int, corners: Int): ShapeDrawable {
        // Pairs left at zero stay square. For example, corners = 3 with radius 10 gives
        // [10,10,10,10,0,0,0,0].
        val values = FloatArray(8)
        if (corners and 1 > 0) values.fill(radius.toFloat(), 0, 2)
        if (corners and 2 > 0) values.fill(radius.toFloat(), 2, 4)
        if (corners and 4 > 0) values.fill(radius.toFloat(), 4, 6)
        if (corners and 8 > 0) values.fill(radius.toFloat(), 6, 8)
        // The SRC_IN filter paints every pixel of the shape in the given color.
        return ShapeDrawable(RoundRectShape(values, null, null))
            .apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    abstract class ShapeBase
    class DimenValue(
        private val dp: Float = 0f,
        private val px: Int? = null
    ) {
        /**
         * An explicit px value wins. Otherwise dp is converted with dpToPxInt.
         */
        fun resolve(context: Context) =
            px ?: dpToPxInt(context, dp)
    }

    class ColorValue(
        private val colorResId: Int = 0,
        private val color: Int? = null
    ) {
        /**
         * A raw color wins over the resource id, so roundColor never reads resources.
         */
        fun resolve(context: Context): Int =
            color ?: getColor(context, colorResId)
    }

    class ShapeBuilder : ShapeBase() {

        var color = ColorValue()
        /**
         * 15 sets all four mask bits, so every corner is rounded by default.
         */
        var corners: Int = 15
        /**
         * The default of 4dp falls under the 8dp limit, so applyTo draws it at once.
         */
        private var maxRadius: DimenValue = DimenValue(dp = 4f)

        /**
         * Int.MAX_VALUE leaves half the height as the only cap, which gives fully rounded ends.
         */
        fun setNoLimit() = apply { maxRadius = DimenValue(px = Int.MAX_VALUE) }
        fun setMaxRadius(dp: Float) = apply { maxRadius = DimenValue(dp = dp) }

        fun applyTo(view: View) {
            val colorInt = color.resolve(view.context)
            val maxRadius = maxRadius.resolve(view.context)
            val corners = corners

            when {
                // Small radii are used as given, without checking the height, so a very short view
                // may get radii over half its height.
                maxRadius <= dpToPx(view.context, 8f) -> {
                    createDrawable(colorInt, maxRadius, corners).let {
                        ViewCompat.setBackground(view, it)
                    }
                }
                view.height == 0 -> {

                    // height is not known before layout: show a placeholder until the listener rounds it
                    val placeholder = ColorDrawable(getColor(view.context, R.color.design_default_color_surface))
                    ViewCompat.setBackground(view, placeholder)

                    // The listener compares the background with this exact placeholder, so a
                    // background set by something else first is left alone.
                    view.addOnLayoutChangeListener(
                        RoundOnLayoutListener(
                            placeholder,
                            colorInt,
                            maxRadius,
                            corners
                        )
                    )


                }
                else -> {
                    // For example, maxRadius 40px on a 50px-high view gives 25px, a half circle at
                    // each end.
                    createDrawable(colorInt, min(maxRadius, view.height / 2), corners)
                        .let {
                            ViewCompat.setBackground(view, it)
                        }
                }
            }
        }
    }

}
