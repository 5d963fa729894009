package app.analytics

import g.g.b.t0

/**
 * Implemented by a no-op, a delegating and a concrete tracker.
 */
interface Tracker {
    fun login(userId: String)

    fun track2(model: t0)
}
