/*
 * Leaves every room, then requests a "PUBLIC" match; matchPublic calls the same path.
 */
package app.domain

import io.belvinor.android.karaoke.data.RoomRepository

class MatchPublicUseCase(
        private val roomRepository: RoomRepository,
) {
    suspend operator fun invoke(): Boolean {
        roomRepository.leaveAllRooms()
        return roomRepository.match("PUBLIC")
    }

    suspend fun matchPublic(): Boolean = invoke()
}
