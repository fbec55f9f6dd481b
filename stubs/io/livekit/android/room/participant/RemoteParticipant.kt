// Stand-in for io.livekit.android.room.participant.RemoteParticipant (LiveKit Android SDK, not
// served): another participant of the room (the voice agent is one) and its audio tracks.
package io.livekit.android.room.participant

import track.ReceivedAudioTrack

class RemoteParticipant(val identity: String, val isAgent: Boolean) {
    /** How loud the participant is speaking, 0 to 1. */
    @Volatile
    var audioLevel: Float = 0f

    private val tracks = java.util.concurrent.CopyOnWriteArrayList<Pair<String, ReceivedAudioTrack>>()

    /** The published audio tracks as (publication sid, track), oldest first. */
    val audioTrackPublications: List<Pair<String, ReceivedAudioTrack>> get() = tracks.toList()

    fun publishAudio(sid: String, track: ReceivedAudioTrack) {
        tracks += sid to track
    }
}
