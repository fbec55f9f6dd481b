package app.feed

/**
 * The state of the service connection that a screen's status banner shows: connecting, loading
 * ("getting"), offline, or connected (no banner).
 */
enum class ConnectionState2 { Connecting, Loading, Offline, Connected }
