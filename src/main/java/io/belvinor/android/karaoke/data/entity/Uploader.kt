/*
 * Immutable uploader profile; every field, timestamps included, is a non-null String.
 */
package io.belvinor.android.karaoke.data.entity

data class Uploader (
    val id: String,
    val mpOpenId: String,
    val avatarUrl:String,
    val nickName:String,
    val gender:String,
    val createdAt:String,
    val updatedAt:String
)
