/*
 * Holds a cookie's attributes as mutable fields, and toString renders them back into a Set-Cookie
 * style string.
 */
package io.belvinor.android.network.cookie

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.internal.UTC

@Keep
class IfCookie {
  companion object;

  var name: String? = null
  var value: String? = null
  var expiresAt: Long = 0L
  var domain: String? = null
  var path: String? = null
  var secure: Boolean = false
  var httpOnly: Boolean = false
  var persistent: Boolean = false
  var hostOnly: Boolean = false

  /**
   * A null value and an empty value both count as having no value.
   */
  fun hasValue(): Boolean =
      value?.isNotEmpty() ?: false

  /**
   * Persistent or not, a cookie counts as unexpired only while expiresAt is still ahead.
   */
  fun isNotExpired(): Boolean =
      expiresAt > System.currentTimeMillis()

  override fun toString() = buildString {
    append(name)
    append('=')
    append(value)
    if (persistent) {
      // Long.MIN_VALUE is written as max-age=0 instead of being formatted as a date.
      if (expiresAt == Long.MIN_VALUE) {
        append("; max-age=0")
      } else {
        append("; expires=")
        append(
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
              isLenient = false
              timeZone = UTC
            }.format(Date(expiresAt))
        )
      }
    }
    // Host-only cookies leave out the domain attribute, while path is always appended.
    if (!hostOnly) {
      append("; domain=")
      append(domain)
    }
    append("; path=")
    append(path)
    if (secure) {
      append("; secure")
    }
    if (httpOnly) {
      append("; httponly")
    }
  }
}
