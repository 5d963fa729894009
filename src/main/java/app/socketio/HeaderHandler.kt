/*
 * Supplies headers for outgoing transport requests and receives response headers.
 */
package app.socketio

interface HeaderHandler {
    val headers: Map<String, List<String>>
    fun receiveHeaders(headers: Map<String, List<String>>)
}
