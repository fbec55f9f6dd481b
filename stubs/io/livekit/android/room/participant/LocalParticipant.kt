// Stand-in for io.livekit.android.room.participant.LocalParticipant (LiveKit Android SDK, not served).
package io.livekit.android.room.participant

import io.livekit.android.room.ConnectionState
import io.livekit.android.room.Room

class LocalParticipant internal constructor(private val room: Room) {

    /** Payloads sent to the room so far, oldest first, as (topic, bytes). */
    val publishedData: MutableList<Pair<String?, ByteArray>> = java.util.Collections.synchronizedList(ArrayList())

    /** Sends [data] to the room under [topic]; throws when the room is not connected. */
    suspend fun publishData(data: ByteArray, topic: String? = null) {
        check(room.state == ConnectionState.CONNECTED) { "Cannot publish data: room is ${room.state}" }
        publishedData.add(topic to data.copyOf())
    }

    /** Whether the camera track is published; the room has no camera here, only the flag. */
    @Volatile
    var isCameraEnabled: Boolean = false
        private set

    /** Publishes or unpublishes the camera; publishing throws when the room is not connected. */
    suspend fun setCameraEnabled(enabled: Boolean): Boolean {
        if (enabled && room.state != ConnectionState.CONNECTED) {
            throw io.livekit.android.room.RoomException("Cannot publish camera: room is ${room.state}")
        }
        isCameraEnabled = enabled
        return true
    }
}
