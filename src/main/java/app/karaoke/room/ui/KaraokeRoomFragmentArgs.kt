/*
 * Converts the room screen's two navigation arguments to and from a Bundle under the keys
 * "matchEvent" and "pageName". toBundle stores matchEvent as a Parcelable or a Serializable,
 * depending on which interface MatchEvent implements. fromBundle reads it back, falling back to
 * null when the key is absent. pageName is required: fromBundle throws when it is missing or null,
 * so a Bundle made by toBundle always passes that check.
 */
package app.karaoke.room.ui

import android.os.Bundle
import android.os.Parcelable
import io.belvinor.android.karaoke.data.entity.MatchEvent
import java.io.Serializable

data class KaraokeRoomFragmentArgs(
    val matchEvent: MatchEvent?,
    val pageName: String,
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If MatchEvent implements neither interface, the key is never written, and fromBundle
        // later returns a null matchEvent.
        if (Parcelable::class.java.isAssignableFrom(MatchEvent::class.java)) {
            result.putParcelable("matchEvent", this.matchEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MatchEvent::class.java)) {
            result.putSerializable("matchEvent", this.matchEvent as Serializable?)
        }
        result.putString("pageName", this.pageName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KaraokeRoomFragmentArgs {
            var _arg_matchEvent: MatchEvent?
            bundle.setClassLoader(KaraokeRoomFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("matchEvent")) {
                if (Parcelable::class.java.isAssignableFrom(MatchEvent::class.java) ||
                    Serializable::class.java.isAssignableFrom(MatchEvent::class.java)
                ) {
                    _arg_matchEvent = bundle.get("matchEvent") as MatchEvent?
                } else {
                    throw UnsupportedOperationException(MatchEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _arg_matchEvent = null
            }
            // A missing key and a key holding null are rejected separately, each with its own
            // message.
            if (!bundle.containsKey("pageName")) {
                throw IllegalArgumentException("Required argument \"pageName\" is missing and does not have an android:defaultValue")
            }
            val _arg_pageName: String
            _arg_pageName = bundle.getString("pageName") ?:
                    throw IllegalArgumentException("Argument \"pageName\" is marked as non-null but was passed a null value.")
            return KaraokeRoomFragmentArgs(_arg_matchEvent, _arg_pageName)
        }
    }
}
