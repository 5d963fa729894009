/*
 * Thin pass-through over one room data source for matching, leaving one or all rooms and fetching
 * room info; match defaults gender to null so callers may omit it.
 */
package io.belvinor.android.karaoke.data

import app.match.coroutine.Gender
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.belvinor.android.karaoke.data.remote.RoomDataSource

class RoomRepository(private val roomDataSource: RoomDataSource) {
  suspend fun match(type: String?, gender: Gender? = null) = roomDataSource.match(type, gender)
  suspend fun leaveRoom(roomId: String?) = roomDataSource.leaveRoom(roomId)
  suspend fun getRoomInfo(roomId: String?) = roomDataSource.getRoomInfo(roomId)
  suspend fun leaveAllRooms() = roomDataSource.leaveAllRooms()
}
