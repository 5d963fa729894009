/*
 * Hooks the shared ScreenViewFragmentCallbacks into every FragmentActivity for its whole lifetime:
 * registered on its support FragmentManager at creation and unregistered at destruction.
 * Activities that are not FragmentActivity are skipped by the safe cast.
 */
package app.activity.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 在每个 Activity 上注册和注销 Fragment 的埋点回调。
 * 属性：
 *      - [config] 存储该功能的配置。
 */
class FragmentTrackingCallbacks(
        val config: FragmentTrackingConfig
) : Application.ActivityLifecycleCallbacks {
    /**
     * The true flag makes the callback see fragments nested in child fragment managers too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(config.trackFragmentCallback, true)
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

    /**
     * Unregisters the same instance registered at creation, so the config must keep returning one
     * callback object.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.unregisterFragmentLifecycleCallbacks(config.trackFragmentCallback)
    }
}
