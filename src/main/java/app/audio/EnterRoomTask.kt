package app.audio

/**
 * The TRTC login: stores the account the room is entered with on the manager. Run on the
 * manager's handler thread.
 */
class EnterRoomTask(
    private val manager: TrtcManager,
    private val sdkAppId: Int,
    private val userId: String,
    private val userSig: String
) : Runnable {
    override fun run() {
        manager.sdkAppId = sdkAppId
        manager.userId = userId
        manager.userSig = userSig
    }
}
