package app.flow

/** What the socket listener calls back into: [Y] is the connection that opened the socket. */
class SocketCallback(@JvmField val Y: Any?, @JvmField val kind: Int)
