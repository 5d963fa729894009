/*
 * Lazily builds one OkHttpClient, which every SocketConnector shares as both its WebSocket factory
 * and its HTTP call factory.
 */
package app.socketio

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    val httpClient by lazy(HttpClientFactory)

    object HttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Ping interval of 15 seconds
            builder.pingInterval(15L, TimeUnit.SECONDS)
            return builder.build()
        }
    }
}
