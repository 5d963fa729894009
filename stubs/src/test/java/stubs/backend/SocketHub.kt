// Backend replacement (test class path): the app's socket.io server on this machine (netty-socketio,
// Engine.IO v3 as the app's socket.io-client 1.0.0 speaks), namespace /freesing. It knows each
// connection's user by the access-token header of its handshake and sends BackendState's events
// (JOIN_ROOM, NEW_ROOM_USER, ROOM_INFO_UPDATE, NEW_ROOM_MESSAGE, PLAY_SONG), one JSON string each.
package stubs.backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap

class SocketHub private constructor(private val server: SocketIOServer, val url: String, private val state: BackendState) : EventSink {

    private val clientsByUser = ConcurrentHashMap<String, MutableSet<SocketIOClient>>()

    override fun send(userId: String, event: String, json: String) {
        clientsByUser[userId]?.forEach { it.sendEvent(event, json) }
    }

    fun stop() = server.stop()

    private fun listen() {
        val namespace = server.addNamespace(NAMESPACE)
        namespace.addConnectListener { client ->
            val user = state.userForToken(client.handshakeData.httpHeaders.get(Backend.ACCESS_HEADER))
            if (user != null) {
                client.set(USER_KEY, user.id)
                clientsByUser.getOrPut(user.id) { ConcurrentHashMap.newKeySet() } += client
            }
        }
        namespace.addDisconnectListener { client ->
            client.get<String>(USER_KEY)?.let { clientsByUser[it]?.remove(client) }
        }
    }

    companion object {
        const val NAMESPACE = "/freesing"
        private const val USER_KEY = "userId"

        fun start(host: String, port: Int, state: BackendState): SocketHub {
            val chosen = if (port != 0) port else ServerSocket(0).use { it.localPort }
            val config = Configuration().apply {
                hostname = host
                this.port = chosen
                // a restart on the same port binds while the last run's connections still close
                socketConfig.isReuseAddress = true
                // a handshake whose access token is unknown or expired is refused (401), so the
                // client tries again, with the token it has refreshed by then
                setAuthorizationListener { data -> state.userForToken(data.httpHeaders.get(Backend.ACCESS_HEADER)) != null }
            }
            val hub = SocketHub(SocketIOServer(config), "http://$host:$chosen", state)
            hub.listen()
            hub.server.start()
            return hub
        }
    }
}
