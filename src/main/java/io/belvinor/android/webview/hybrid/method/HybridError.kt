package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

/** The payload of an action resolved as an error. */
@Keep
data class HybridError(
    var code: Int = 0,
    var message: String? = null
)
