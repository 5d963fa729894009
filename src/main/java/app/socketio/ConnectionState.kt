/*
 * Connection phases that ConnectionStateBinder reports to its onChange callback.
 */
package app.socketio

enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING }
