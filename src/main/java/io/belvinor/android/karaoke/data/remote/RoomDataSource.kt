/*
 * Wraps the karaoke room, chat, matching, report and song-catalogue HTTP endpoints as suspend
 * functions. Each call runs its ApiClient request inside withContext on the injected ioDispatcher.
 * The request is built with addParam inside an apply block and then executed. Write-style calls
 * return true only when the response code is exactly 200. Paged reads ask for 20 items per call,
 * pass the caller's loadMoreKey, and substitute an empty list object when the response has no
 * data. The class keeps no state besides the dispatcher, so calls are independent and can come in
 * any order.
 */
package io.belvinor.android.karaoke.data.remote

import app.network.ApiClient
import app.match.coroutine.Gender
import io.belvinor.android.karaoke.data.entity.ChatList
import io.belvinor.android.karaoke.data.entity.PlayList
import io.belvinor.android.karaoke.data.entity.RoomInfoUpdateEvent
import io.belvinor.android.karaoke.data.entity.ServerResponse
import io.belvinor.android.karaoke.data.entity.SongList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is the only field and every request runs on it, so the caller's own coroutine
 * context is never where the request itself executes.
 */
class RoomDataSource(
  private val ioDispatcher: CoroutineDispatcher,
) {

  /**
   * The check is an exact match on 200, so any other status, including another 2xx code such as
   * 204, yields false.
   */
  suspend fun currentSongRequest(roomId: String?, roomSongId: String?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/currentSong/request", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
        addParam("roomSongId", roomSongId)
      }.execute().code() == 200
    }

  suspend fun currentSongSing(roomId: String?, roomSongId: String?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/currentSong/sing", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
        addParam("roomSongId", roomSongId)
      }.execute().code() == 200
    }

  suspend fun currentSongSkip(roomId: String?, roomSongId: String?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/currentSong/skip", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
        addParam("roomSongId", roomSongId)
      }.execute().code() == 200
    }

  /**
   * A response with null data becomes ChatList(emptyList(), null), so callers get an empty page
   * instead of null.
   */
  suspend fun getMessages(roomId: String?, loadMoreKey: String?): ChatList =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/rooms/messages/paginate", ChatList::class.java).apply {
        addParam("roomId", roomId)
        addParam<Number>("limit", 20)
        addParam("loadMoreKey", loadMoreKey)
      }.execute().data ?: ChatList(emptyList(), null)
    }

  /**
   * This is the one read with no fallback: null data is returned to the caller as null. It also
   * passes a KClass where the other calls pass a Java class.
   */
  suspend fun getRoomInfo(roomId: String?): RoomInfoUpdateEvent? =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/rooms/info/get", RoomInfoUpdateEvent::class).apply {
        addParam("roomId", roomId)
      }.execute().data
    }

  /**
   * The request carries no parameters, only the endpoint path.
   */
  suspend fun leaveAllRooms(): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/leaveAll", ServerResponse::class.java).execute().code() == 200
    }

  suspend fun leaveRoom(roomId: String?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/leave", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
      }.execute().code() == 200
    }

  /**
   * Gender.Male maps to "MALE" and Gender.Female to "FEMALE". A null gender or any other Gender
   * subtype sends a null gender value. The mapping runs on the caller's context because it does no
   * I/O.
   */
  suspend fun match(type: String?, gender: Gender?): Boolean {
    val paramGender = when (gender) {
      is Gender.Male -> "MALE"
      is Gender.Female -> "FEMALE"
      else -> null
    }
    return withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/match", ServerResponse::class.java).apply {
        addParam("type", type)
        addParam("gender", paramGender)
      }.execute().code() == 200
    }
  }

  /**
   * This works like playList, with the same 20-item page and empty PlayList fallback; only the
   * endpoint path differs.
   */
  suspend fun playHistory(roomId: String?, loadMoreKey: String?): PlayList =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/rooms/playHistory/paginate", PlayList::class.java).apply {
        addParam("roomId", roomId)
        addParam<Number>("limit", 20)
        addParam("loadMoreKey", loadMoreKey)
      }.execute().data ?: PlayList(emptyList(), null)
    }

  suspend fun playList(roomId: String?, loadMoreKey: String?): PlayList =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/rooms/playlist/paginate", PlayList::class.java).apply {
        addParam("roomId", roomId)
        addParam<Number>("limit", 20)
        addParam("loadMoreKey", loadMoreKey)
      }.execute().data ?: PlayList(emptyList(), null)
    }

  /**
   * The whole reasons list goes in as a single parameter value.
   */
  suspend fun reportUser(userId: String?, reasons: List<String>?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/users/report", ServerResponse::class.java).apply {
        addParam("userId", userId)
        addParam("reasons", reasons)
      }.execute().code() == 200
    }

  /**
   * The keyword is sent under the parameter name "title", and missing data becomes an empty
   * SongList.
   */
  suspend fun searchSongs(keyWord: String?, loadMoreKey: String?): SongList =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/songs/search", SongList::class.java).apply {
        addParam("title", keyWord)
        addParam<Number>("limit", 20)
        addParam("loadMoreKey", loadMoreKey)
      }.execute().data ?: SongList(emptyList(), null)
    }

  /**
   * text and sticker default to null, so a caller usually supplies only the one that matches type.
   */
  suspend fun sendMessage(
    roomId: String?,
    type: String?,
    text: String? = null,
    sticker: String? = null
  ): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/messages/send", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
        addParam("type", type)
        addParam("text", text)
        addParam("sticker", sticker)
      }.execute().code() == 200
    }

  suspend fun songRequest(roomId: String?, songId: String?): Boolean =
    withContext(ioDispatcher) {
      ApiClient.post("/1.0/rooms/song/request", ServerResponse::class.java).apply {
        addParam("roomId", roomId)
        addParam("songId", songId)
      }.execute().code() == 200
    }

  /**
   * This shares searchSongs' paging and fallback but filters by category instead of title.
   */
  suspend fun songs(category: String?, loadMoreKey: String?): SongList =
    withContext(ioDispatcher) {
      ApiClient.get("/1.0/songs/paginate", SongList::class.java).apply {
        addParam("category", category)
        addParam<Number>("limit", 20)
        addParam("loadMoreKey", loadMoreKey)
      }.execute().data ?: SongList(emptyList(), null)
    }
}
