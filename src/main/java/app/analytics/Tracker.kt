package app.analytics

import com.google.protobuf.MessageLite

/**
 * Implemented by a no-op, a delegating and a concrete tracker.
 */
interface Tracker {
    fun login(userId: String)

    fun track(model: MessageLite)

    /**
     * Tracker.track(model) sends through whichever tracker TrackerDelegate holds.
     */
    companion object : Tracker by TrackerDelegate
}
