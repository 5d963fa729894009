/*
 * Match result holding a room id, a user signature and an SDK app id, made Parcelable by hand so
 * it can travel in Android bundles and intents.
 */
package io.belvinor.android.karaoke.data.entity

import android.os.Parcel
import android.os.Parcelable

data class MatchEvent(
  val roomId: String,
  val userSig: String,
  val tencentSdkAppId: Int,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<MatchEvent> {
    override fun createFromParcel(parcel: Parcel): MatchEvent {
      // Fields are read in the same order writeToParcel writes them; a null string throws here
      // through the non-null assertion.
      return MatchEvent(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<MatchEvent?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(roomId)
    out.writeString(userSig)
    out.writeInt(tencentSdkAppId)
  }
}
