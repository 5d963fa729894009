/*
 * Chat message model; the companion holds string constants for the message type, and both text and
 * sticker are nullable.
 */
package io.belvinor.android.karaoke.data.entity

data class Chat(
  val id: String,
  val type: String,
  val text: String?,
  val sticker: String?,
  val user: User,
) {
  companion object {
    const val TEXT = "TEXT"
    const val TEXT_SYSTEM = "TEXT_SYSTEM"
    const val STICKER = "STICKER"
  }
}
