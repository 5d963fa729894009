/*
 * Callback that receives each tracked event's name with the message that produced it.
 */
package app.analytics

import com.google.protobuf.MessageLite

interface TrackListener {
    fun onTrack(eventName: String, model: MessageLite)
}
