package app.audio

import android.content.Context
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
    var roomParams: TRTCCloudDef.TRTCParams? = null
    var exitRoomCallback: ((Int, String) -> Unit)? = null
    var enterRoomCallback: ((Int, String) -> Unit)? = null

    /** The one manager the room code keeps; TrtcManager(context) makes it. */
    var instance: TrtcManager? = null

    /** EnterRoomTask (the login) runs on this handler's thread. */
    val handler: Handler
        get() = mainHandler

    /** The account the room is entered with, set by EnterRoomTask. */
    var sdkAppId = 0
    var userId = ""
    var userSig = ""

    /** Called as a constructor: fills the lateinit fields above through the music player. */
    operator fun invoke(context: Context): TrtcManager {
        MusicPlayer.getInstance(context)
        return this
    }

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
