package app.activity.tracking

import com.ralrero.freesing_app.proto.Event
import g.g.b.t0

/**
 * 从消息中取出事件名。
 */
object EventNameSelector : (t0) -> String {
    /**
     * Throws ClassCastException when the message is not an Event.
     */
    override fun invoke(message: t0): String = (message as Event).eventInfo.event
}
