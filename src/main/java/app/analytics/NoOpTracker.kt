/*
 * Tracker that accepts every login and track call and does nothing.
 */
package app.analytics

import com.google.protobuf.MessageLite

/**
 * Do nothing
 */
object NoOpTracker : Tracker {
    override fun login(userId: String) {

    }

    override fun track(model: MessageLite) {

    }
}
