package app.config

/** The voice session's connection to the server, as the connection state is derived from it. */
enum class ConnectionStatus {
    Connected,
}
