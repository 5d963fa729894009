/*
 * Data holder for a typed hybrid action whose resolve methods return copies carrying a result
 * payload.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

@Keep
data class HybridAction constructor(var type: String, var payload: Any = Any()) {

    var meta: Any? = null

    var error: Boolean? = null

    private var callback: HybridCallback? = null

    fun resolveError(e: HybridError? = null): HybridAction {
        return this.resolveSuccessPayload(e).apply {
            error = true
        }
    }

    /**
     * copy() keeps only constructor properties, so meta, error and callback start empty on the
     * result; type comes from the callback's actionType, or "" without one.
     */
    fun resolveSuccessPayload(payload: Any? = null): HybridAction {
        return copy(
            type = callback?.actionType ?: "",
            payload = payload ?: Any()
        )
    }
}
