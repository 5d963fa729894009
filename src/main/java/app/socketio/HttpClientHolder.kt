package app.socketio

import m.c0
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    /**
     * Created once on first access, synchronized by lazy, and shared by every SocketConnector.
     */
    val httpClient by lazy(HttpClientFactory)

    object HttpClientFactory : () -> c0 {
        override fun invoke(): c0 {
            val builder = c0.a()
            // Ping interval of 15 seconds
            builder.A = m.o0.c.b("interval", 15L, TimeUnit.SECONDS)
            return c0(builder)
        }
    }
}
