package app.analytics

import g.g.b.t0

/**
 * Do nothing
 */
object NoOpTracker : Tracker {
    /**
     * Fallback used by TrackerDelegate while no delegate is set.
     */
    override fun login(userId: String) {

    }

    override fun track2(model: t0) {

    }
}
