/*
 * For each user the account storage emits, makes sure a TrtcManager exists, runs the login task on
 * its handler thread, then builds anchor room params from the manager and enters the TRTC voice
 * chat room with local audio started but muted. The call suspends for as long as the user flow
 * keeps emitting, and a null user throws at user!!.
 */
package app.karaoke.room.ui

import android.os.Looper
import app.audio.EnterRoomTask
import app.audio.TrtcManager
import com.blankj.utilcode.util.LogUtils
import com.tencent.trtc.TRTCCloudDef
import io.belvinor.android.karaoke.data.entity.User
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun KaraokeRoomFragment.enterRoomCoroutine() = accountStorageHolder!!.accountStorage.getUser().collect(object : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
        val context = requireContext()
        if (TrtcManager.instance == null) {
            // The second null test inside the lock keeps two callers that both saw null from
            // creating two managers.
            synchronized(TrtcManager::class) {
                if (TrtcManager.instance == null) {
                    TrtcManager.instance = TrtcManager(context)
                }
            }
        }
        val trtcManager = TrtcManager.instance!!
        // 登录任务在 TRTC 的 Handler 线程上执行
        val loginTask = EnterRoomTask(
            trtcManager,
            matchEvent.tencentSdkAppId,
            user!!.id,
            matchEvent.userSig
        )
        val handler = trtcManager.handler
        // On the handler's own looper the task runs at once, before the credentials below are
        // read; from any other thread it is posted and runs later on that thread.
        if (handler.looper == Looper.myLooper()) {
            loginTask.run()
        } else {
            handler.post(loginTask)
        }
        // 进入房间
        val roomId = matchEvent.roomId
        val callback = { code: Int, msg: String ->
            LogUtils.dTag("KaraokeRoomFragment", "进入房间：code=$code msg=$msg roomId=${matchEvent.roomId}")
        }
        val sdkAppId = trtcManager.sdkAppId
        val userId = trtcManager.userId
        val userSig = trtcManager.userSig
        // The callback and params live on the TrtcManager companion, shared with the leave path,
        // which sets both back to null.
        TrtcManager.enterRoomCallback = callback
        TrtcManager.roomParams = TRTCCloudDef.TRTCParams().apply {
            this.sdkAppId = sdkAppId
            this.userId = userId
            this.userSig = userSig
            this.strRoomId = roomId
            this.role = TRTCCloudDef.TRTCRoleAnchor
        }
        // 以主播角色进入，开启本地音频后先静音
        TrtcManager.trtcCloud.setListener(TrtcManager)
        TrtcManager.trtcCloud.enterRoom(TrtcManager.roomParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        // Volume reports are asked for every 300 ms.
        TrtcManager.trtcCloud.enableAudioVolumeEvaluation(300)
        // Capture starts at music quality and is muted at once, so the anchor joins silent.
        TrtcManager.trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
        TrtcManager.trtcCloud.muteLocalAudio(true)
        this@enterRoomCoroutine.user = user
    }
})
