/*
 * Immutable song record bundling lyric lines, uploader and media URLs; singerCount may be null.
 */
package io.belvinor.android.karaoke.data.entity

data class Song (
    val id: String,
    val title: String,
    val lyrics: List<String>,
    val length: Float,
    val uploader: Uploader,
    val imageUrl: String,
    val audioUrl: String,
    val singerCount: Int?
)
