/*
 * Holds an action type and opaque context; isValid is true only when actionType is set.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

@Keep
class HybridCallback {
    var actionType: String? = null
    var context: Any? = null

    fun isValid(): Boolean {
        return actionType != null
    }
}
