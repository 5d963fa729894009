package app.socketio

/**
 * The socket options under the name KaraokeApplication uses.
 */
typealias SocketOptions = Options
