package app.base.ext

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * True once the activity this view lives in is destroyed (Glide refuses loads for it).
 */
fun View.isHostDestroyed(): Boolean {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context.isDestroyed
        }
        context = context.baseContext
    }
    return false
}
