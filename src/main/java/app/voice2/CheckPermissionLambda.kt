/*
 * Runs the voice connect sequence for the controller: fetch the config with a timeout, stop if it
 * is missing or disabled, reset connection flags and timing, then require RECORD_AUDIO before
 * tracking the start event and connecting. Of the three early exits, only the permission failure
 * reports itself through state.
 */
package app.voice2

import app.feedback.AnalyticsEvent
import app.logging.LogLevel
import app.logging.Logger2
import app.messages.LogMessage
import app.permissions.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CheckPermissionLambda(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result from the timed fetch ends the call after one error log, with state left
        // untouched.
        val config = controller.fetchTokenWithTimeout() ?: run {
            Logger2.e(
                "DefaultGrokVoiceController",
                null,
                null,
                LogMessage(11),
            )
            return
        }

        // A disabled remote config returns silently, before any state change or permission check.
        if (!config.remoteConfig.enabled) return

        // Clears the two flags that follow the connection state and records the start time.
        controller.state.update { s ->
            s.copy(
                s.connectionState,
                false,
                false,
                timingStats = TimingStats().copy(startTime = System.currentTimeMillis()),
            )
        }

        // The start time above is already written when this check fails, so a missing permission
        // still leaves fresh timing stats in state.
        if (!controller.permissionChecker.isGranted(Permission.RECORD_AUDIO)) {
            // Logging happens only when sinks exist for the debug level; a null result skips it.
            val sinks = Logger2.sinksFor(LogLevel.Debug)
            if (sinks != null) {
                for (sink in sinks) {
                    sink.d(
                        "DefaultGrokVoiceController",
                        "connect: Missing RECORD_AUDIO permission",
                        null,
                    )
                }
            }
            controller.state.update { s ->
                s.copy(connectionState = ConnectionState.MissingPermission)
            }
            return
        }

        // The event is tracked only after permission is granted.
        controller.trackEvent(AnalyticsEvent.VOICE_MODE_STARTED)
        controller.fetchTokenAndConnect(controller)
    }
}
