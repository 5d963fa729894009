/*
 * Data holder with one mutable url string, marked @Keep so code shrinking retains it.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridOpenWebView(
  var url: String
)
