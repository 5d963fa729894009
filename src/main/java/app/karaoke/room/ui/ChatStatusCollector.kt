package app.karaoke.room.ui

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatStatusCollector(private val fragment: KaraokeRoomFragment) {
    suspend fun collect() {
        val statuses = fragment.viewModel.messageMode
        // Receive in the background, update the chat list on the main thread
        withContext(Dispatchers.IO) {
            statuses.collect { status ->
                withContext(Dispatchers.Main) {
                    updateChatStatus(status)
                }
            }
        }
    }

    private fun updateChatStatus(status: ChatPageStatus) {
        // Only OlderPage (a page of older messages came) is handled. It ends the up-fetch, and every
        // other status leaves it as it is.
        if (status == ChatPageStatus.OlderPage) {
            fragment.chatAdapter.upFetchModule.isUpFetching = false
        }
    }
}
