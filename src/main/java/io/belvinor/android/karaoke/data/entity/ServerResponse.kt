/*
 * Result holder: a success flag plus an error text that may be null.
 */
package io.belvinor.android.karaoke.data.entity

data class ServerResponse (
  val success: Boolean,
  val error: String?
)
