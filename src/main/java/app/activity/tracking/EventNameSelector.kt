/*
 * Reads the event name from an Event's eventInfo; any other MessageLite throws ClassCastException.
 */
package app.activity.tracking

import com.ralrero.freesing_app.proto.Event
import com.google.protobuf.MessageLite

/**
 * 从消息中取出事件名。
 */
object EventNameSelector : (MessageLite) -> String {
    override fun invoke(message: MessageLite): String = (message as Event).eventInfo.event
}
