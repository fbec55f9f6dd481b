package app.voice2

import app.feedback.AnalyticsEvent
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.Logger2

/**
 * Handles agent presence changes from the room.
 * Logs and tracks presence changes and records timing information for agent readiness.
 */
internal class AgentPresenceHandler(
    private val controller: DefaultGrokVoiceController
) {
    fun onAgentPresenceChanged(present: Boolean) {
        // Null means debug logging is off, so the message string is built only when some logger
        // will receive it.
        val loggers = Logger2.loggersFor(LogLevel.Debug)
        if (loggers != null) {
            val message = "Agent joined: $present"
            for (logger in loggers) {
                logger.debug("DefaultGrokVoiceController", message, null)
            }
        }

        // Track agent presence
        val tokenRequestId = controller.state.value.tokenRequestId
        // Sent on both join and leave, tagged with the token request id read just above.
        controller.trackEvent(AnalyticsEvent.VOICE_MODE_AGENT_PRESENCE_CHANGED,
            "present" to present.toString(),
            "tokenRequestId" to tokenRequestId
        )

        if (present) {
            // Track timing: agent is ready
            controller.state.update {
                // trackPublished is stamped only on join; a later leave keeps the earlier
                // timestamp.
                it.copy(
                    timingStats = it.timingStats.copy(
                        trackPublished = System.currentTimeMillis()
                    )
                )
            }
            controller.trackEvent(AnalyticsEvent.VOICE_MODE_STARTED_WITH_AGENT_READY
            )
        }
    }
}
