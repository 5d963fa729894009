package app.karaoke.room.ui

import androidx.activity.I
import app.audio.TrtcManager
import app.audio.TrtcMusicPlayer
import com.blankj.utilcode.util.LogUtils
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun KaraokeRoomFragment.launchKaraokeStatus() {
    val statusChannel = viewModel.statusChannel
    // Channel receives run on IO and each status is handled on Main, where views are touched. The
    // loop ends only when the channel closes.
    withContext(Dispatchers.IO) {
        for (status in statusChannel) {
            withContext(Dispatchers.Main) {
                when (status) {
                    is KaraokeStatus.LeaveStarted -> {
                        loadingView.show()
                    }
                    is KaraokeStatus.LeaveFinished -> {
                        loadingView.dismiss()
                        // 退出房间
                        val context = requireContext()
                        // This creates the manager if it doesn't exist yet, before the room is
                        // left.
                        if (TrtcManager.instance == null) {
                            synchronized(TrtcManager::class) {
                                if (TrtcManager.instance == null) {
                                    TrtcManager.instance = TrtcManager(context)
                                }
                            }
                        }
                        TrtcManager.instance!!
                        // Room params and the entry callback are cleared, and the exit callback is
                        // set, before exitRoom.
                        TrtcMusicPlayer.roomParams = null
                        TrtcMusicPlayer.enterRoomCallback = null
                        TrtcMusicPlayer.exitRoomCallback = { code: Int, msg: String ->
                            LogUtils.dTag("KaraokeRoomFragment", "离开房间：code=$code msg=$msg roomId=${matchEvent.roomId}")
                        }
                        // A null token removes every pending callback and message on the main
                        // handler.
                        TrtcMusicPlayer.mainHandler.removeCallbacksAndMessages(null)
                        TrtcMusicPlayer.trtcCloud.exitRoom()
                        // This runs right after exitRoom is called, without waiting for
                        // exitRoomCallback.
                        I(this@launchKaraokeStatus).f()
                    }
                }
            }
        }
    }
}
