/*
 * Immutable room snapshot; usersCount is stored separately from users, and currentSong defaults to
 * null.
 */
package io.belvinor.android.karaoke.data.entity

data class RoomInfoUpdateEvent(
  val id: String,
  val name: String,
  val type: String,
  val currentSong: PlaySongEvent? = null,
  val users: List<User>,
  val usersCount: Int,
  val currentSongEndsAt: Long
)
