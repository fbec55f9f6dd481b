package app.voice2

import io.livekit.android.room.Room

/**
 * Collects and handles room events from the LiveKit room.
 * Processes room events and delegates to VoiceEventCollector for event handling.
 */
internal class RoomEventCollector(
    private val room: Room,
    private val controller: DefaultGrokVoiceController
) {
    /**
     * Suspends while the room event flow runs; a single VoiceEventCollector receives every event.
     */
    suspend fun collectEvents() {
        room.events.events.collect(VoiceEventCollector(controller))
    }
}
