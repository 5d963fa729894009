package app.karaoke.room.ui

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatStatusCollector(private val fragment: KaraokeRoomFragment) {
    suspend fun collect() {
        val statuses = fragment.viewModel.roomStatus
        // Receive in the background, update the chat list on the main thread
        withContext(Dispatchers.IO) {
            for (status in statuses) {
                withContext(Dispatchers.Main) {
                    updateChatStatus(status)
                }
            }
        }
    }

    private fun updateChatStatus(status: RoomStatus) {
        // Only Left is handled. It sets b to false, and every other status leaves it as it is.
        if (status == RoomStatus.Left) {
            fragment.chatAdapter.upFetchModule.b = false
        }
    }
}
