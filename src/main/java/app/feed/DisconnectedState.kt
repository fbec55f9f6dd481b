package app.feed

/** The feed socket is closed (the server's SocketConnectionState.Disconnected). */
object DisconnectedState : ConnectionState {
    override fun toString(): String = "Disconnected"
}
