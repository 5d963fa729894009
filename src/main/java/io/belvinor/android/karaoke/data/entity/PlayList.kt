/*
 * One page of queued song plays; loadMoreKey has no default, though it may be null.
 */
package io.belvinor.android.karaoke.data.entity

data class PlayList(
  val data: List<PlaySongEvent>,
  val loadMoreKey: String?,
)
