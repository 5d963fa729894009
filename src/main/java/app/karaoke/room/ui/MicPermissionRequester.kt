/*
 * Runs onGranted once microphone access is available. If RECORD_AUDIO is already granted, it
 * cancels the view's animators and calls onGranted at once. Otherwise it requests the microphone
 * group and passes the same steps, as CancelAnimators, to the prompt's callback through
 * BlockListener.
 */
package app.karaoke.room.ui

import android.Manifest
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import io.belvinor.android.karaoke.ui.room.KaraokeView

internal class MicPermissionRequester(
    private val view: KaraokeView,
    private val onGranted: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            view.cancelAllAnimators()
            onGranted()
            return
        }
        // 未授权时请求麦克风权限
        PermissionUtils
            .permission(PermissionConstants.MICROPHONE)
            .callback(BlockListener(CancelAnimators(view, onGranted)))
            .request()
    }
}

/**
 * The granted path of the permission prompt: the same as a permission already granted.
 */
internal class CancelAnimators(
    private val view: KaraokeView,
    private val onGranted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        view.cancelAllAnimators()
        onGranted()
    }
}
