package app.analytics

import g.g.b.t0

/**
 * Notified after each tracked event with the resolved event name.
 */
interface TrackListener {
    fun onTrack(key: String, value: t0)
}
