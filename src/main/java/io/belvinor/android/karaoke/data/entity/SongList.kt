/*
 * Song batch paired with a nullable loadMoreKey; being a data class, it compares by value.
 */
package io.belvinor.android.karaoke.data.entity

data class SongList (
    val data: List<Song>,
    val loadMoreKey: String?,

)
