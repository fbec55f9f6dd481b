// Stand-in for io.livekit.android.events.RoomEvent (LiveKit Android SDK, not served).
package io.livekit.android.events

import io.livekit.android.room.Room

sealed class RoomEvent(val room: Room) {
    class DataReceived(room: Room, val data: ByteArray, val topic: String?) : RoomEvent(room)
    class Disconnected(room: Room, val error: Exception?) : RoomEvent(room)
}
