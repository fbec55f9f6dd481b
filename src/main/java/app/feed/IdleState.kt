package app.feed

/** The feed socket is open and idle (the server's SocketConnectionState.Connected). */
object IdleState : ConnectionState {
    override fun toString(): String = "Connected"
}
