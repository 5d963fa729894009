/*
 * Sends one "app_screen_view" event each time a fragment that implements ScreenPageInfo is about
 * to attach; other fragments produce nothing.
 */
package app.activity.tracking

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.NoOpTracker
import app.analytics.TrackerDelegate
import com.ralrero.freesing_app.proto.Event
import com.ralrero.freesing_app.proto.EventInfo

/**
 * Fragment 的生命周期回调，为实现了 [ScreenPageInfo] 的 Fragment 上报页面浏览事件。
 */
class ScreenViewFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // Fragments without ScreenPageInfo stop here.
        val fragmentPageInfo = f as? ScreenPageInfo ?: return
        // Falls back to NoOpTracker when no tracker is set.
        val event = Event.newBuilder().apply {
            eventInfo = EventInfo.newBuilder()
                    .setAction("view")
                    .setEvent("app_screen_view")
                    .setCurrentPageName(fragmentPageInfo.currentPageName)
                    .apply {
                        // The source page is only set when present; protobuf setters reject null.
                        fragmentPageInfo.sourcePageName?.let { setSourcePageName(it) }
                    }
                    .build()
        }.build()
        (TrackerDelegate.tracker ?: NoOpTracker).track(event)
    }

    /**
     * Empty; the event is sent only at pre-attach.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
    }
}
