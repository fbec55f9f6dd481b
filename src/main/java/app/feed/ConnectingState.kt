package app.feed

/** The feed socket is being opened (the server's SocketConnectionState.Connecting). */
object ConnectingState : ConnectionState {
    override fun toString(): String = "Connecting"
}
