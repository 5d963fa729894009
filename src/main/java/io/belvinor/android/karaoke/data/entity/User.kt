/*
 * Mirrors Uploader's fields but implements Serializable, so Java serialization can write its
 * instances.
 */
package io.belvinor.android.karaoke.data.entity

import java.io.Serializable

data class User (
  val id: String,
  val mpOpenId: String,
  val avatarUrl: String,
  val nickName: String,
  val gender: String,
  val createdAt: String,
  val updatedAt: String
) : Serializable
