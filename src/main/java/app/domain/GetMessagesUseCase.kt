package app.domain

import io.belvinor.android.karaoke.data.entity.Chat
import io.belvinor.android.karaoke.data.remote.RoomDataSource

/**
 * 获取聊天记录。
 */
class GetMessagesUseCase(private val dataSource: RoomDataSource) {
    /**
     * Paging cursor kept between calls; null requests the first page.
     */
    private var loadMoreKey: String? = null

    /**
     * @param loadMore true 代表加载更多消息，false 代表从头开始加载。
     */
    suspend operator fun invoke(roomId: String, loadMore: Boolean): List<Chat> {
        if (!loadMore) loadMoreKey = null
        // No older page left: asking again without a key would fetch the newest page once more.
        else if (loadMoreKey == null) return emptyList()

        return dataSource.getMessages(roomId, loadMoreKey).let {
            // Stored for the next call with loadMore true.
            loadMoreKey = it.loadMoreKey

            // Pages come newest first; the chat list reads top to bottom, oldest first.
            it.data.reversed()
        }
    }
}
