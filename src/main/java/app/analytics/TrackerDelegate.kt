package app.analytics

import g.g.b.t0

/**
 * Falls back to NoOpTracker, so calls before a delegate is set are dropped.
 */
object TrackerDelegate : Tracker {
    @JvmStatic
    var delegate: Tracker? = null

    override fun login(userId: String) {
        (delegate ?: NoOpTracker).login(userId)
    }

    override fun track2(model: t0) {
        (delegate ?: NoOpTracker).track2(model)
    }
}
