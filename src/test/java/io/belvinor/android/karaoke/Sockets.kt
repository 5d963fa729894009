package io.belvinor.android.karaoke

import app.socketio.SocketRegistry

/** SocketRegistry is static: after each test the next test's application connects again as its own user. */
fun closeSockets() {
    SocketRegistry.connectors.values.forEach { it.socket.off(); it.socket.disconnect() }
    SocketRegistry.connectors.clear()
    SocketRegistry.serviceConnected = false
}
