/*
 * Forwards each call to tracker, or to NoOpTracker while tracker is null, so the call is dropped.
 */
package app.analytics

import com.google.protobuf.MessageLite

object TrackerDelegate : Tracker {
    @JvmField
    var tracker: Tracker? = null

    override fun login(userId: String) {
        (tracker ?: NoOpTracker).login(userId)
    }

    override fun track(model: MessageLite) {
        (tracker ?: NoOpTracker).track(model)
    }
}
