/*
 * Reports each room connection-state change: it writes a debug line only when Logger2 returns
 * debug loggers, then sends an analytics event tagged with the state name.
 */
package app.voice2

import app.feedback.AnalyticsEvent
import logging.LogLevel
import logging.Logger2
import io.livekit.android.room.ConnectionState as RoomState

/**
 * Handles room connection state changes.
 * Tracks connection state changes for analytics and logging.
 */
internal class RoomStateHandler(
    private val controller: DefaultGrokVoiceController
) {
    fun onRoomStateChanged(roomState: RoomState) {
        val loggers = Logger2.loggersFor(LogLevel.Debug)
        if (loggers != null) {
            val message = "Room state: $roomState"
            for (logger in loggers) {
                logger.debug("DefaultGrokVoiceController", message, null)
            }
        }

        // Track connection state change
        val tokenRequestId = controller.state.value.tokenRequestId
        // The tokenRequestId is read from controller state at call time, so each event is linked
        // to whichever token request the controller holds at that moment.
        controller.trackEvent(AnalyticsEvent.VOICE_MODE_CONNECTION_STATE_CHANGED,
            "state" to roomState.name,
            "tokenRequestId" to tokenRequestId
        )
    }
}
