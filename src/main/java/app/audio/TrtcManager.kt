package app.audio

import android.os.Handler
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * Shared TRTC state. Its lateinit fields are set by TrtcMusicPlayer's constructor.
 */
object TrtcManager : TRTCCloudListener() {
    lateinit var trtcCloud: TRTCCloud
    lateinit var beautyManager: TXBeautyManager
    lateinit var mainHandler: Handler
    var params: TRTCCloudDef.TRTCParams? = null
    var exitRoomCallback: ((Int, String) -> Unit)? = null
    var enterRoomCallback: ((Int, String) -> Unit)? = null

    override fun onEnterRoom(result: Long) {
        // A result above zero counts as success and is reported as code 0. Otherwise the result
        // itself is passed as the code.
        if (result > 0) {
            enterRoomCallback?.invoke(0, "enter room success.")
        } else {
            enterRoomCallback?.invoke(result.toInt(), "enter room fail")
        }
    }

    override fun onExitRoom(reason: Int) {
        exitRoomCallback?.invoke(0, "exit room success.")
        // Cleared after use, so each callback set fires at most once.
        exitRoomCallback = null
    }


}
