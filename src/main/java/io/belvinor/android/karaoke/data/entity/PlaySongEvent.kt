/*
 * Song play entry; isSinging is declared outside the constructor, so equals, hashCode and copy
 * ignore it.
 */
package io.belvinor.android.karaoke.data.entity

data class PlaySongEvent(
  val id: String,
  val song: Song,
  val songLength: Float,
  val user: User? = null,
) {
  @Transient
  var isSinging : Boolean?= false
}
