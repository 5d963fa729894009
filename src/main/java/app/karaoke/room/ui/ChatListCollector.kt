package app.karaoke.room.ui

import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * 收集聊天消息
 */
class ChatListCollector(
    private val chats: Flow<List<Chat>>,
    private val fragment: KaraokeRoomFragment,
) {
    suspend fun collect() {
        // Runs until the calling coroutine ends. Each list is passed to the adapter on the main
        // thread, ahead of the rows it holds (a page of older messages goes on top).
        chats.collect { list ->
            withContext(Dispatchers.Main) {
                fragment.chatAdapter.addData(0, list)
            }
        }
    }
}
