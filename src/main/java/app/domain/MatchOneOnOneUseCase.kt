/*
 * Starts a one-on-one match for the given gender after leaving every room, returning the
 * repository's Boolean result.
 */
package app.domain

import app.match.coroutine.Gender
import io.belvinor.android.karaoke.data.RoomRepository

/**
 * 进行一对一匹配。
 * 属性：
 *      - [roomRepository] 提供房间的数据操作。
 */
class MatchOneOnOneUseCase(
        private val roomRepository: RoomRepository,
) {
    /**
     * 先离开所有房间，再开始一对一匹配。
     * @return 匹配请求的结果。
     */
    suspend operator fun invoke(gender: Gender): Boolean {
        // Leaving first means matching never starts while still inside a room.
        roomRepository.leaveAllRooms()
        return roomRepository.match("ONE_ON_ONE", gender)
    }

    /**
     * Named alias for invoke.
     */
    suspend fun matchOneOnOne(gender: Gender): Boolean = invoke(gender)
}
