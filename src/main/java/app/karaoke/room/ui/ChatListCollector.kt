package app.karaoke.room.ui

import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext

/**
 * 收集聊天消息
 */
class ChatListCollector(
    private val chats: ReceiveChannel<List<Chat>>,
    private val fragment: KaraokeRoomFragment,
) {
    suspend fun collect() {
        // Runs until chats is closed. Each list is passed to the adapter on the main thread.
        for (list in chats) {
            withContext(Dispatchers.Main) {
                fragment.chatAdapter.updateChats(list)
            }
        }
    }
}
