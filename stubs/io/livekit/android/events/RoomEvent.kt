// Stand-in for io.livekit.android.events.RoomEvent (LiveKit Android SDK, not served).
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.types.TranscriptionSegment

sealed class RoomEvent(val room: Room) {
    /**
     * Unlike LiveKit's DataReceived, this event carries no sending participant or packet kind,
     * only the bytes and topic.
     */
    class DataReceived(room: Room, val data: ByteArray, val topic: String?) : RoomEvent(room)
    class Disconnected(room: Room, val error: Exception?) : RoomEvent(room)
    class ParticipantConnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class ParticipantDisconnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class FailedToConnect(room: Room, val error: Throwable) : RoomEvent(room)
    class ActiveSpeakersChanged(room: Room, val speakers: List<RemoteParticipant>) : RoomEvent(room)
    class TranscriptionReceived(
        room: Room,
        val transcriptionSegments: List<TranscriptionSegment>,
        val participant: RemoteParticipant?,
    ) : RoomEvent(room)
}
