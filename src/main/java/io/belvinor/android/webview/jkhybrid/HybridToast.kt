/*
 * Data holder for mutable message, duration and status values, marked @Keep so code shrinking
 * retains it.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridToast(
  var message: String,
  var duration: Int,
  var status: String
)
