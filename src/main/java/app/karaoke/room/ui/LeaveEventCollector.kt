/*
 * Handles the view model's leave events on the main thread. A start shows the loading dialog. A
 * finish dismisses it, clears the room state held on TrtcManager, installs an exit callback that
 * only logs, drops pending main-handler work, exits the TRTC room and pops this fragment off the
 * back stack.
 */
package app.karaoke.room.ui

import androidx.navigation.fragment.findNavController
import app.audio.TrtcManager
import com.blankj.utilcode.util.LogUtils
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun KaraokeRoomFragment.collectLeaveEvents() {
    val leaveEvents = viewModel.leaveEvents
    // Statuses are received on IO and each one is handled on Main, where views are touched. The
    // collection ends only with the calling coroutine.
    withContext(Dispatchers.IO) {
        leaveEvents.collect { status ->
            withContext(Dispatchers.Main) {
                when (status) {
                    is LeaveEvent.LeaveStarted -> {
                        loadingDialog?.show()
                    }
                    is LeaveEvent.LeaveFinished -> {
                        loadingDialog?.dialog?.dismiss()
                        // 退出房间
                        val context = requireContext()
                        if (TrtcManager.instance == null) {
                            synchronized(TrtcManager::class) {
                                if (TrtcManager.instance == null) {
                                    TrtcManager.instance = TrtcManager(context)
                                }
                            }
                        }
                        // The bare expression only asserts the manager exists; it would throw if
                        // it were still null.
                        TrtcManager.instance!!
                        // This undoes the params and enter callback that enterRoomCoroutine
                        // stored.
                        TrtcManager.roomParams = null
                        TrtcManager.enterRoomCallback = null
                        TrtcManager.exitRoomCallback = { code: Int, msg: String ->
                            LogUtils.dTag("KaraokeRoomFragment", "离开房间：code=$code msg=$msg roomId=${matchEvent.roomId}")
                        }
                        // Passing null removes every pending callback and message on the shared
                        // main handler, so nothing queued for the room runs after leaving.
                        TrtcManager.mainHandler.removeCallbacksAndMessages(null)
                        TrtcManager.trtcCloud.exitRoom()
                        // Navigation back is not held until the exit callback fires.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
