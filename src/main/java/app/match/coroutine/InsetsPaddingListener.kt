/*
 * Adds the system-bar top inset to a stored base top padding.
 */
package app.match.coroutine

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.shape.ViewPadding

object InsetsPaddingListener : (View, WindowInsetsCompat, ViewPadding) -> Unit {
    override fun invoke(v: View, insets: WindowInsetsCompat, padding: ViewPadding) {
        // Builds on padding.top rather than the current paddingTop, so repeated insets don't
        // stack: base 16 plus inset 24 gives 40 every time.
        v.setPadding(
            v.paddingLeft,
            padding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
            v.paddingRight,
            v.paddingBottom,
        )
    }
}
