package app.voice2

import io.livekit.android.room.RoomException
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger2
import io.livekit.android.room.ConnectionState as RoomState

/**
 * Handles enabling or disabling the camera for vision capabilities.
 * Checks connection state, manages camera enable/disable operations, and triggers vision updates.
 */
internal class CameraEnabler(
    private val controller: DefaultGrokVoiceController,
    private val enabled: Boolean
) {
    suspend fun run() {
        val room = controller.getRoom()
        // Disabling skips the connection check, so the camera can be turned off in any state.
        if (!enabled) {
            controller.roomFactory.disable(room)
            controller.scope.launch { VisionUpdateCoroutine(controller, false)() }
            return
        }

        // Check both UI state and room state
        if (controller.getConnectionState() != ConnectionState.Connected || room.state != RoomState.CONNECTED) {
            val loggers = Logger2.loggersFor(LogLevel.Debug)
            if (loggers != null) {
                val message = "Skipping camera enable - not connected. UI: ${controller.getConnectionState()}, Room: ${room.state}"
                for (logger in loggers) {
                    logger.debug("DefaultGrokVoiceController", message, null)
                }
            }
            // Audio active is cleared on both early exits, so a failed enable never leaves it set.
            controller.setAudioActive(false)
            return
        }

        try {
            controller.roomFactory.enable(room)
        } catch (e: RoomException) {
            // Handle case where publisher isn't connected yet
            controller.reportError(e, "Error enabling camera - publisher not connected")
            controller.setAudioActive(false)
            return
        }
        // Launched on the controller scope, so run returns before the vision update finishes.
        controller.scope.launch { VisionUpdateCoroutine(controller, true)() }
    }
}
