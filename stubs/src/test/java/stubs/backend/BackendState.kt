// Backend replacement (test class path): the in-memory state and rules of the app's backend, which
// can't be had here. Users from the QQ openId, tokens, rooms, chat, play lists, the song catalogue
// (stubs/src/test/resources/songs.json) and reports. Backend.kt serves it over HTTP, SocketHub.kt
// over socket.io.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** A failed call: the HTTP status and the `error` text of `{"success":false,"error":..}`. */
class ApiError(val status: Int, message: String) : Exception(message)

data class User(
    val id: String,
    val mpOpenId: String,
    var avatarUrl: String,
    var nickName: String,
    var gender: String,
    val createdAt: String,
    var updatedAt: String,
)

data class Song(
    val id: String,
    val title: String,
    val lyrics: List<String>,
    val length: Float,
    val uploader: User,
    val imageUrl: String,
    val audioUrl: String,
    var singerCount: Int,
)

/** One requested song of a room; `user` is who sings it (null while nobody has the mic). */
class PlaySong(val id: String, val song: Song, val songLength: Float, var user: User?, @Transient val requester: User)

data class Chat(val id: String, val type: String, val text: String?, val sticker: String?, val user: User)

data class Report(val reporter: String, val userId: String, val reasons: List<String>)

class Room(val id: String, val name: String, val type: String, @Transient val wantedGender: String?) {
    val users = mutableListOf<User>()
    @Transient val messages = mutableListOf<Chat>()
    @Transient val playlist = mutableListOf<PlaySong>()
    @Transient val history = mutableListOf<PlaySong>()
    var currentSong: PlaySong? = null
    var currentSongEndsAt = 0L
    @Transient var endTask: ScheduledFuture<*>? = null
}

/** What the socket side is told to send: an event name and its one JSON string to one user. */
fun interface EventSink {
    fun send(userId: String, event: String, json: String)
}

class BackendState(
    /** The base URL the catalogue's placeholder image and audio URLs point at. */
    private val mediaBase: String,
    var accessTokenTtlMs: Long = TimeUnit.HOURS.toMillis(2),
    /** How long a sign-in's refresh tokens last; a refreshed pair keeps the sign-in's end. */
    var refreshTokenTtlMs: Long = TimeUnit.DAYS.toMillis(30),
) {
    val gson = Gson()
    var events: EventSink = EventSink { _, _, _ -> }

    private val usersByOpenId = LinkedHashMap<String, User>()
    private val accessTokens = HashMap<String, Pair<String, Long>>()
    private val refreshTokens = HashMap<String, Pair<String, Long>>()
    private val rooms = LinkedHashMap<String, Room>()
    private val sungByUser = HashMap<String, MutableList<Song>>()
    val reports = mutableListOf<Report>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-songs").apply { isDaemon = true } }

    private val library = User("uploader", "", "$mediaBase/media/uploader.png", "曲库", "UNKNOWN", now(), now())
    val songs: List<Song> = loadSongs()

    private fun now() = Instant.now().toString()
    private fun newId() = UUID.randomUUID().toString().replace("-", "").substring(0, 12)

    private fun loadSongs(): List<Song> {
        val text = javaClass.getResourceAsStream("/songs.json")!!.reader(Charsets.UTF_8).use { it.readText() }
        val entries: List<JsonObject> = gson.fromJson(text, object : TypeToken<List<JsonObject>>() {}.type)
        return entries.map { e ->
            val id = e["id"].asString
            Song(id, e["title"].asString, e["lyrics"].asJsonArray.map { it.asString }, e["length"].asFloat, library,
                "$mediaBase/media/$id.png", "$mediaBase/media/$id.mp3", 0)
        }
    }

    // ---- users and tokens ----

    /** Finds or creates the user of a QQ openId, updates the profile, and returns it with new tokens. */
    @Synchronized
    fun login(openId: String?, qqUserInfo: JsonObject?): Triple<User, String, String> {
        if (openId.isNullOrEmpty()) throw ApiError(400, "openId required")
        // org.json's JSONObject reaches Gson as {"nameValuePairs": {...}}
        val info = qqUserInfo?.getAsJsonObject("nameValuePairs") ?: qqUserInfo
        val nick = info?.get("nickname")?.asString
        val avatar = info?.get("figureurl_qq_2")?.asString ?: info?.get("figureurl_qq_1")?.asString
        val gender = when (info?.get("gender")?.asString) { "男" -> "MALE"; "女" -> "FEMALE"; else -> null }
        val user = usersByOpenId.getOrPut(openId) {
            User(newId(), openId, "$mediaBase/media/avatar.png", "用户${openId.take(4)}", "UNKNOWN", now(), now())
        }
        nick?.let { user.nickName = it }
        avatar?.let { user.avatarUrl = it }
        gender?.let { user.gender = it }
        user.updatedAt = now()
        val (access, refresh) = issueTokens(user.id, System.currentTimeMillis() + refreshTokenTtlMs)
        return Triple(user, access, refresh)
    }

    private fun issueTokens(userId: String, refreshExpiresAt: Long): Pair<String, String> {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = userId to System.currentTimeMillis() + accessTokenTtlMs
        refreshTokens[refresh] = userId to refreshExpiresAt
        return access to refresh
    }

    /** The user of a valid access token; 401 for an unknown or expired one. */
    @Synchronized
    fun authenticate(accessToken: String?): User {
        val (userId, expiresAt) = accessTokens[accessToken ?: ""] ?: throw ApiError(401, "unauthorized")
        if (System.currentTimeMillis() >= expiresAt) throw ApiError(401, "token expired")
        return userById(userId)
    }

    /** New tokens for a known, unexpired refresh token (the old pair stops working); 401 otherwise. */
    @Synchronized
    fun refresh(refreshToken: String?): Pair<String, String> {
        val (userId, expiresAt) = refreshTokens.remove(refreshToken ?: "") ?: throw ApiError(401, "invalid refresh token")
        if (System.currentTimeMillis() >= expiresAt) throw ApiError(401, "refresh token expired")
        accessTokens.entries.removeIf { it.value.first == userId }
        return issueTokens(userId, expiresAt)
    }

    @Synchronized
    fun userForToken(accessToken: String?): User? = runCatching { authenticate(accessToken) }.getOrNull()

    /** Makes every access token of [userId] expired (a test's way to reach the refresh path). */
    @Synchronized
    fun expireAccessTokens(userId: String) {
        accessTokens.replaceAll { _, v -> if (v.first == userId) v.first to 0L else v }
    }

    private fun userById(id: String) = usersByOpenId.values.firstOrNull { it.id == id } ?: throw ApiError(401, "unknown user")

    // ---- rooms ----

    private fun room(roomId: String?): Room = rooms[roomId ?: ""] ?: throw ApiError(404, "room not found")

    private fun member(roomId: String?, user: User): Room =
        room(roomId).also { r -> if (r.users.none { it.id == user.id }) throw ApiError(403, "not in room") }

    /**
     * PUBLIC: the shared public room. ONE_ON_ONE: a waiting room of one whose user fits the gender
     * asked (and who asked for the caller's gender, if anything), else a new room of the caller's
     * own. The caller then gets JOIN_ROOM.
     */
    @Synchronized
    fun match(user: User, type: String?, gender: String?) {
        val room = when (type) {
            "PUBLIC" -> rooms.values.firstOrNull { it.type == "PUBLIC" }
                ?: Room(newId(), "大厅", "PUBLIC", null).also { rooms[it.id] = it }
            "ONE_ON_ONE" -> rooms.values.firstOrNull { r ->
                r.type == "ONE_ON_ONE" && r.users.size == 1 && r.users[0].id != user.id &&
                    (gender == null || r.users[0].gender == gender) &&
                    (r.wantedGender == null || r.wantedGender == user.gender)
            } ?: Room(newId(), "${user.nickName}的房间", "ONE_ON_ONE", gender).also { rooms[it.id] = it }
            else -> throw ApiError(400, "unknown type $type")
        }
        if (room.users.none { it.id == user.id }) {
            room.users.forEach { other ->
                events.send(other.id, "NEW_ROOM_USER", gson.toJson(mapOf(
                    "id" to user.id, "avatarUrl" to user.avatarUrl, "nickName" to user.nickName,
                    "createdAt" to user.createdAt, "updatedAt" to user.updatedAt)))
            }
            room.users += user
        }
        events.send(user.id, "JOIN_ROOM", gson.toJson(mapOf(
            "roomId" to room.id, "userSig" to "sig-" + user.id, "tencentSdkAppId" to 1400000000)))
        roomInfoUpdate(room)
    }

    @Synchronized
    fun roomInfo(user: User, roomId: String?): Room = member(roomId, user)

    @Synchronized
    fun leave(user: User, roomId: String?) {
        val room = room(roomId)
        if (room.users.removeIf { it.id == user.id }) roomInfoUpdate(room)
    }

    @Synchronized
    fun leaveAll(user: User) {
        rooms.values.filter { r -> r.users.any { it.id == user.id } }.forEach { leave(user, it.id) }
    }

    private fun roomInfoUpdate(room: Room) {
        val json = gson.toJson(roomJson(room))
        room.users.forEach { events.send(it.id, "ROOM_INFO_UPDATE", json) }
    }

    fun roomJson(room: Room) = mapOf(
        "id" to room.id, "name" to room.name, "type" to room.type, "currentSong" to room.currentSong,
        "users" to room.users, "usersCount" to room.users.size, "currentSongEndsAt" to room.currentSongEndsAt)

    // ---- chat ----

    @Synchronized
    fun sendMessage(user: User, roomId: String?, type: String?, text: String?, sticker: String?) {
        val room = member(roomId, user)
        when (type) {
            "TEXT" -> if (text.isNullOrBlank()) throw ApiError(400, "text required")
            "STICKER" -> if (sticker.isNullOrBlank()) throw ApiError(400, "sticker required")
            else -> throw ApiError(400, "unknown type $type")
        }
        val chat = Chat(newId(), type, text, sticker, user)
        room.messages += chat
        val json = gson.toJson(chat)
        room.users.forEach { events.send(it.id, "NEW_ROOM_MESSAGE", json) }
    }

    /** Newest first. */
    @Synchronized
    fun messages(user: User, roomId: String?): List<Chat> = member(roomId, user).messages.reversed()

    // ---- songs ----

    /** Queues a catalogue song; it plays at once when nothing is playing. */
    @Synchronized
    fun requestSong(user: User, roomId: String?, songId: String?) {
        val room = member(roomId, user)
        val song = songs.firstOrNull { it.id == songId } ?: throw ApiError(404, "song not found")
        room.playlist += PlaySong(newId(), song, song.length * 1000, null, user)
        if (room.currentSong == null) playNext(room)
    }

    private fun playNext(room: Room) {
        room.endTask?.cancel(false)
        val next = room.playlist.removeFirstOrNull()
        room.currentSong = next
        if (next == null) {
            room.currentSongEndsAt = 0L
        } else {
            room.history.add(0, next)
            startCurrent(room)
        }
        roomInfoUpdate(room)
    }

    /** (Re)starts the current song from its beginning and tells the room: PLAY_SONG. */
    private fun startCurrent(room: Room) {
        val current = room.currentSong!!
        room.endTask?.cancel(false)
        room.currentSongEndsAt = System.currentTimeMillis() + current.songLength.toLong()
        room.endTask = timer.schedule({ synchronized(this) { if (room.currentSong === current) playNext(room) } },
            current.songLength.toLong(), TimeUnit.MILLISECONDS)
        val json = gson.toJson(current)
        room.users.forEach { events.send(it.id, "PLAY_SONG", json) }
    }

    private fun current(room: Room, roomSongId: String?): PlaySong =
        room.currentSong?.takeIf { it.id == roomSongId } ?: throw ApiError(409, "not the current song")

    /** Takes the mic for the current song nobody sings yet: it starts again with the caller singing. */
    @Synchronized
    fun requestCurrentSong(user: User, roomId: String?, roomSongId: String?) {
        val room = member(roomId, user)
        val current = current(room, roomSongId)
        if (current.user != null && current.user!!.id != user.id) throw ApiError(409, "someone is singing")
        sing(room, current, user)
    }

    /** The caller sings the current song (its requester's turn). */
    @Synchronized
    fun singCurrentSong(user: User, roomId: String?, roomSongId: String?) {
        val room = member(roomId, user)
        val current = current(room, roomSongId)
        if (current.requester.id != user.id && current.user?.id != user.id) throw ApiError(403, "not your song")
        sing(room, current, user)
    }

    private fun sing(room: Room, current: PlaySong, user: User) {
        current.user = user
        current.song.singerCount++
        sungByUser.getOrPut(user.id) { mutableListOf() }.let { it.remove(current.song); it.add(0, current.song) }
        startCurrent(room)
        roomInfoUpdate(room)
    }

    @Synchronized
    fun skipCurrentSong(user: User, roomId: String?, roomSongId: String?) {
        val room = member(roomId, user)
        current(room, roomSongId)
        playNext(room)
    }

    /** The song on stage first (until it ends or is skipped), then the songs still waiting. */
    @Synchronized
    fun playlist(user: User, roomId: String?): List<PlaySong> = member(roomId, user).let { listOfNotNull(it.currentSong) + it.playlist }

    @Synchronized
    fun playHistory(user: User, roomId: String?): List<PlaySong> = member(roomId, user).history.toList()

    /** HOT: most sung first (catalogue order among equals); HISTORY: the caller's sung songs, latest first. */
    @Synchronized
    fun songs(user: User, category: String?): List<Song> = when (category) {
        "HOT" -> songs.sortedByDescending { it.singerCount }
        "HISTORY" -> sungByUser[user.id]?.toList() ?: emptyList()
        else -> throw ApiError(400, "unknown category $category")
    }

    @Synchronized
    fun search(title: String?): List<Song> =
        if (title.isNullOrBlank()) emptyList() else songs.filter { it.title.contains(title.trim(), ignoreCase = true) }

    @Synchronized
    fun report(user: User, userId: String?, reasons: List<String>?) {
        if (userId.isNullOrEmpty() || reasons.isNullOrEmpty()) throw ApiError(400, "userId and reasons required")
        reports += Report(user.id, userId, reasons)
    }

    fun shutdown() {
        timer.shutdownNow()
    }
}
