/*
 * Sets a view's top and bottom padding to the given base padding plus the system bar insets,
 * keeping its left and right padding.
 */
package app.karaoke.room.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.shape.ViewPadding

internal object WindowInsetsPaddingApplier : (View, WindowInsetsCompat, ViewPadding) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: ViewPadding) {
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, a base top of 16 plus a 24 px status bar gives 40, and the result stays 40
        // however often this runs.
        val paddingTop = padding.top + systemBars.top
        val paddingBottom = padding.bottom + systemBars.bottom
        view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, paddingBottom)
    }

}
