package gg.fenredex.mod.client.connection

/**
 * State of a connection to the desktop app or the backend.
 */
enum class ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
