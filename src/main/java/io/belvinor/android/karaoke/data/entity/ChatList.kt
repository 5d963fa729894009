/*
 * One page of chat messages; loadMoreKey defaults to null.
 */
package io.belvinor.android.karaoke.data.entity

data class ChatList(
  val data: List<Chat>,
  val loadMoreKey: String? = null,
)
