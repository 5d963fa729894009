package app.activity.tracking

import android.content.Context

/**
 * Fragment 的自动跟踪的配置。
 * 属性：
 *      - [context] 应用的 context。
 *      - [trackFragmentCallback] 提供 Fragment 的回调。
 */
class FragmentTrackingConfig(
        val context: Context,
        val trackFragmentCallback: ScreenViewFragmentCallbacks
)
