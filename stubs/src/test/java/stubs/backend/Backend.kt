// Backend replacement (test class path): the app's HTTP API on this machine (the JDK's HTTP server,
// Gson), with its socket.io server (SocketHub.kt) and the rules in BackendState.kt. Start it with
// Backend.start() (free ports on 127.0.0.1) or Backend.shared() (one per sandbox; points the app at
// it through the karaoke.api.url / karaoke.socket.url system properties), or run main().
// Token lifetimes in seconds: karaoke.backend.accessTokenSeconds, karaoke.backend.refreshTokenSeconds.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class Backend private constructor(val apiUrl: String, val socketUrl: String, private val http: HttpServer, private val hub: SocketHub, val state: BackendState) {

    fun stop() {
        http.stop(0)
        hub.stop()
        state.shutdown()
    }

    companion object {
        const val ACCESS_HEADER = "x-jike-access-token"
        const val REFRESH_HEADER = "x-jike-refresh-token"
        private const val PAGE = 20

        @Volatile private var shared: Backend? = null

        /** Starts the HTTP API and the socket.io server on free ports of [host]. */
        @JvmStatic
        @JvmOverloads
        fun start(host: String = "127.0.0.1", httpPort: Int = 0, socketPort: Int = 0): Backend {
            val http = HttpServer.create(InetSocketAddress(host, httpPort), 0)
            val apiUrl = "http://$host:${http.address.port}"
            val state = BackendState(apiUrl).apply {
                System.getProperty("karaoke.backend.accessTokenSeconds")?.toLongOrNull()?.let { accessTokenTtlMs = it * 1000 }
                System.getProperty("karaoke.backend.refreshTokenSeconds")?.toLongOrNull()?.let { refreshTokenTtlMs = it * 1000 }
            }
            val hub = SocketHub.start(host, socketPort, state)
            state.events = hub
            http.executor = Executors.newCachedThreadPool { Thread(it, "backend-http").apply { isDaemon = true } }
            http.createContext("/") { exchange -> handle(state, exchange) }
            http.start()
            return Backend(apiUrl, hub.url, http, hub, state)
        }

        /**
         * One backend per class loader (per Robolectric sandbox); each call points the app's base
         * URLs at it again, so call it before the application starts.
         */
        @JvmStatic
        @Synchronized
        fun shared(): Backend = (shared ?: start().also { shared = it }).also { pointAppAt(it.apiUrl, it.socketUrl) }

        /** Points the app's base URLs (system properties) at a backend's, its analytics endpoint too. */
        @JvmStatic
        fun pointAppAt(apiUrl: String, socketUrl: String) {
            System.setProperty("karaoke.api.url", apiUrl)
            System.setProperty("karaoke.socket.url", socketUrl)
            System.setProperty("karaoke.track.url", "$apiUrl/sa?project=karaoke_app")
        }

        /** Runs the backend until killed; args: [httpPort [socketPort]] (default: free ports). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start("127.0.0.1", args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.toInt() ?: 0)
            println("karaoke.api.url=${backend.apiUrl}")
            println("karaoke.socket.url=${backend.socketUrl}")
            println("each phone joins it with: mvn -q exec:exec@launch -Dkaraoke.api.url=${backend.apiUrl} " +
                "-Dkaraoke.socket.url=${backend.socketUrl} -Dqq.account=<its QQ account>")
            Thread.currentThread().join()
        }

        private fun handle(state: BackendState, exchange: HttpExchange) {
            if (exchange.requestURI.path.startsWith("/media/")) return media(state, exchange)
            var after: (() -> Unit)? = null
            val (status, body, headers) = try {
                val call = Call(exchange)
                when (exchange.requestMethod to exchange.requestURI.path) {
                    "POST" to "/1.0/users/qq/loginOrSignUp" -> {
                        val (user, access, refresh) = state.login(call.string("openId"), call.body["qqUserInfo"]?.takeIf { it.isJsonObject }?.asJsonObject)
                        Triple(200, state.gson.toJson(user), mapOf(ACCESS_HEADER to access, REFRESH_HEADER to refresh))
                    }
                    "POST" to "/app_auth_tokens.refresh" -> {
                        val (access, refresh) = state.refresh(exchange.requestHeaders.getFirst(REFRESH_HEADER))
                        Triple(200, ok(), mapOf(ACCESS_HEADER to access, REFRESH_HEADER to refresh))
                    }
                    else -> {
                        val user = state.authenticate(exchange.requestHeaders.getFirst(ACCESS_HEADER))
                        val roomId = call.string("roomId")
                        val json: Any = when (exchange.requestMethod to exchange.requestURI.path) {
                            "GET" to "/1.0/users/info/get" -> user
                            "POST" to "/1.0/rooms/leaveAll" -> ok().also { state.leaveAll(user) }
                            "POST" to "/1.0/rooms/match" -> ok().also {
                                // JOIN_ROOM goes out once the caller has its answer
                                after = { state.match(user, call.string("type"), call.string("gender")) }
                            }
                            "GET" to "/1.0/rooms/info/get" -> state.roomJson(state.roomInfo(user, roomId))
                            "GET" to "/1.0/rooms/messages/paginate" -> call.page(state.messages(user, roomId))
                            "POST" to "/1.0/rooms/messages/send" -> ok().also {
                                state.sendMessage(user, roomId, call.string("type"), call.string("text"), call.string("sticker"))
                            }
                            "POST" to "/1.0/rooms/leave" -> ok().also { state.leave(user, roomId) }
                            "GET" to "/1.0/rooms/playlist/paginate" -> call.page(state.playlist(user, roomId))
                            "GET" to "/1.0/rooms/playHistory/paginate" -> call.page(state.playHistory(user, roomId))
                            "POST" to "/1.0/rooms/song/request" -> ok().also { state.requestSong(user, roomId, call.string("songId")) }
                            "POST" to "/1.0/rooms/currentSong/request" -> ok().also { state.requestCurrentSong(user, roomId, call.string("roomSongId")) }
                            "POST" to "/1.0/rooms/currentSong/sing" -> ok().also { state.singCurrentSong(user, roomId, call.string("roomSongId")) }
                            "POST" to "/1.0/rooms/currentSong/skip" -> ok().also { state.skipCurrentSong(user, roomId, call.string("roomSongId")) }
                            "GET" to "/1.0/songs/paginate" -> call.page(state.songs(user, call.string("category")))
                            "GET" to "/1.0/songs/search" -> call.page(state.search(call.string("title")))
                            "POST" to "/1.0/users/report" -> ok().also {
                                state.report(user, call.string("userId"), call.body["reasons"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString })
                            }
                            else -> throw ApiError(404, "no such api ${exchange.requestMethod} ${exchange.requestURI.path}")
                        }
                        Triple(200, json as? String ?: state.gson.toJson(json), emptyMap())
                    }
                }
            } catch (e: ApiError) {
                Triple(e.status, state.gson.toJson(mapOf("success" to false, "error" to e.message)), emptyMap<String, String>())
            } catch (e: Exception) {
                Triple(400, state.gson.toJson(mapOf("success" to false, "error" to e.toString())), emptyMap<String, String>())
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            after?.let { runCatching(it) }
        }

        private val images = listOf("avatar", "uploader", "cover").associateWith { name ->
            Backend::class.java.getResourceAsStream("/media/$name.png")!!.use { it.readBytes() }
        }

        /** The placeholder images: avatar.png, uploader.png and each song's cover `<song id>.png`; 404 otherwise. */
        private fun media(state: BackendState, exchange: HttpExchange) {
            val path = exchange.requestURI.path
            val name = path.removePrefix("/media/").removeSuffix(".png")
            val image = images[if (state.songs.any { it.id == name }) "cover" else name]?.takeIf { path.endsWith(".png") }
            if (image != null) exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(if (image == null) 404 else 200, image?.size?.toLong() ?: -1)
            exchange.responseBody.use { image?.let(it::write) }
        }

        private fun ok() = """{"success":true,"error":null}"""

        /** A request's params: the query string of a GET, the JSON object of a POST. */
        private class Call(exchange: HttpExchange) {
            val query: Map<String, String> = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val parts = it.split('=', limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
            } ?: emptyMap()
            val body: JsonObject = exchange.requestBody.reader(Charsets.UTF_8).readText().let { text ->
                if (text.isBlank()) JsonObject() else JsonParser.parseString(text).takeIf(JsonElement::isJsonObject)?.asJsonObject ?: JsonObject()
            }

            fun string(name: String): String? =
                query[name] ?: body[name]?.takeIf { it.isJsonPrimitive }?.asString

            /** `{"data":[...],"loadMoreKey":..}`: [limit] items from the offset in loadMoreKey. */
            fun page(items: List<Any>): Map<String, Any?> {
                val limit = string("limit")?.toIntOrNull() ?: PAGE
                val from = string("loadMoreKey")?.toIntOrNull() ?: 0
                val to = minOf(items.size, from + limit)
                return mapOf("data" to items.subList(minOf(from, to), to), "loadMoreKey" to if (to < items.size) to.toString() else null)
            }
        }
    }
}
