package app.content

/** The connection's state was asked for. */
object ConnectionState
