// Stand-in for io.livekit.android.room.types.TranscriptionSegment (LiveKit Android SDK, not served):
// one piece of a participant's transcribed speech; a segment is sent again until it is final.
package io.livekit.android.room.types

data class TranscriptionSegment(val id: String, val text: String, val final: Boolean)
