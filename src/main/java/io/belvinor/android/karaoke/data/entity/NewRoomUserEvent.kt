/*
 * Plain data for a user newly joining a room, with all fields as non-null strings.
 */
package io.belvinor.android.karaoke.data.entity

data class NewRoomUserEvent(
  val id: String,
  val avatarUrl: String,
  val nickName: String,
  val createdAt: String,
  val updatedAt: String,
)
