/*
 * Reconnection and timeout settings copied into IO.Options; times are in milliseconds, and timeout
 * defaults to 10000.
 */
package app.socketio

data class SocketOptions(
    val reconnectionAttempts : Int = Int.MAX_VALUE,
    val reconnectionDelay : Long = 1000,
    val reconnectionDelayMax : Long = 5000,
    val randomizationFactor : Double = 0.5,
    val timeout : Long = 5000 * 2
)
