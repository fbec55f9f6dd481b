package app.voice.session

import io.livekit.android.room.Room

/** Publishes and unpublishes the camera of the room's local participant. */
class VideoTrackManager {
    suspend fun enable(room: Room) {
        room.localParticipant.setCameraEnabled(true)
    }

    suspend fun disable(room: Room) {
        room.localParticipant.setCameraEnabled(false)
    }
}
