/*
 * Adapts two optional lambdas to View.OnAttachStateChangeListener. Each attach or detach event
 * calls the matching lambda with the view, and a null lambda ignores the event.
 */
package app.view.attach

import android.view.View

class ViewAttachListener(
    private val attachCallback: ((View) -> Unit)?,
    private val detachCallback: ((View) -> Unit)?
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(view: View) {
        detachCallback?.invoke(view)
    }

    override fun onViewAttachedToWindow(view: View) {
        attachCallback?.invoke(view)
    }
}
