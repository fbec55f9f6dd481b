package app.voice2

import app.feedback.AnalyticsEvent
import logging.LogLevel
import logging.Logger2
import voice.config.SessionUpdate

/**
 * Coroutine class that sends a vision/camera session state update.
 */
class VisionUpdateCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        // Track analytics
        val payload = arrayOf(
            kotlin.Pair("enabled", enabled.toString())
        )
        // Sent for both enabling and disabling, with the flag as a string.
        controller.analytics("vision_update", *payload)

        // Track VOICE_MODE_CAMERA_ENABLED if enabling camera
        if (enabled) {
            controller.trackEvent(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }

        // Send session update carrying only the enabled flag
        val sessionUpdate = SessionUpdate(null, null, null, null, enabled, null)
        // The result is only logged; a failure does not stop this method or get reported to the
        // caller.
        val result = controller.handleServerEvent(sessionUpdate)

        // Log at debug level
        val minLevel = Logger2.sinksFor(LogLevel.Debug)
        // Null means no debug sinks, and nothing is logged.
        if (minLevel != null) {
            val iterator = minLevel.iterator()
            while (iterator.hasNext()) {
                val sink = iterator.next()
                sink.log(
                    "DefaultGrokVoiceController",
                    "sendVisionSessionUpdate result: $result, payload: $sessionUpdate",
                    null,
                )
            }
        }
    }
}
