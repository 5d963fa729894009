/*
 * Records live activities in creation order once registered as lifecycle callbacks: each activity
 * is pushed when created and removed when destroyed, so the top of activityStack is the newest
 * activity not yet destroyed.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.Stack

class ActivityStackTracker(val app: Context) : Application.ActivityLifecycleCallbacks {
    val activityStack = Stack<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Activities can be destroyed out of creation order, so this removes by identity from
        // anywhere in the stack, not just the top.
        activityStack.remove(activity)
    }
}
