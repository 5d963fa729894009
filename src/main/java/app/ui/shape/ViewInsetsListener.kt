/*
 * Asks for a fresh insets pass each time the view attaches to a window. Detaching does nothing.
 */
package app.ui.shape

import android.view.View

class ViewInsetsListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
