// Stand-in for io.livekit.android.room.ConnectionState (LiveKit Android SDK, not served).
package io.livekit.android.room

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
    RESUMING,
}
