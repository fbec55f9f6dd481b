/*
 * Handles values from several flows in one FlowCollector class, where kind picks the expected
 * value type and the handling. Kind 0 reacts to RoomState changes. It stamps the connect time, or
 * on disconnect it cancels the tracker job, reports analytics and resets session fields in
 * owner.mutableState. Kind 1 starts or stops the room holder's connected job, and kind 2 logs
 * RoomEvents and forwards server data. Kind 3 derives displaySpeakIndication, and every other kind
 * passes a RoomState/Boolean/Boolean triple to owner.updateState.
 */
package app.voice2

import analytics.ComposeHelpers
import app.deepsearch.ui.LazyListContent
import app.feedback.AnalyticsEvent
import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger2
import room.RoomState
import session.OnConnectedBlock
import statechange.StateChange

class VoiceEventCollector(
    private val owner: DefaultGrokVoiceController,
    private val kind: Int
) : FlowCollector<Any?> {
    
    /**
     * Each cast below is unchecked. A collector built with a kind that does not match its flow's
     * element type fails with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val change = value as StateChange<RoomState>
                val state = change.current
                val previous = change.previous
                when (state) {
                    RoomState.Connecting -> {}
                    RoomState.Connected -> {
                        // MutableStateFlow.update retries its lambda until the compare-and-set
                        // succeeds, so the timestamp is read inside the lambda and may be taken
                        // again on a retry.
                        owner.mutableState.update { v ->
                            val time = System.currentTimeMillis()
                            val timing = v.timingStats.copy(connected = time)
                            v.copy(timingStats = timing)
                        }
                        owner.updateForegroundService(isVoiceModeActive = true)
                    }
                    RoomState.Reconnecting -> {}
                    RoomState.Disconnected -> {
                        // A Disconnected state with no previous state skips analytics. It still
                        // falls through to the state reset below.
                        if (previous != null) {
                            val tracker = owner.sourceTracker
                            // The tracker job is cancelled and cleared before the event is
                            // reported.
                            val job = tracker.job
                            job?.cancel(null)
                            tracker.job = null
                            val deferredJob = tracker.deferredJob
                            // With no deferredJob, the disconnect is reported as unintentional.
                            // Otherwise the source comes from audioFocusEvent, or the parameters
                            // are empty when that is null.
                            if (deferredJob == null) {
                                ComposeHelpers.logEvent(
                                    tracker.analytics,
                                    AnalyticsEvent.VOICE_MODE_DISCONNECTED,
                                    "source" to "unintentional"
                                )
                            } else {
                                val focusEvent = tracker.audioFocusEvent
                                val params = if (focusEvent != null) {
                                    mapOf("source" to focusEvent.source)
                                } else {
                                    emptyMap()
                                }
                                tracker.analytics.trackTypedEvent(AnalyticsEvent.VOICE_MODE_DISCONNECTED, params)
                            }
                        }
                        // Every disconnect clears the timing stats, token, response flag and
                        // active speaker, so the next session starts from defaults.
                        owner.mutableState.update { v ->
                            v.copy(
                                timingStats = TimingStats(),
                                token = null,
                                responseCreated = false,
                                activeSpeaker = ActiveSpeaker.User
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val state = value as ConnectionState
                val holder = owner.roomHolder
                if (state == ConnectionState.Connected) {
                    // The returned job is kept so that a later non-Connected state can cancel it.
                    holder.job = holder.scope.launch(block = OnConnectedBlock(holder, null))
                } else {
                    // Any state other than Connected marks the holder disconnected at once and
                    // then cancels the running job.
                    val flow = holder.connectedFlow as MutableStateFlow<Boolean>
                    flow.value = false
                    holder.job?.cancel(null)
                    holder.job = null
                }
            }
            2 -> {
                val event = value as RoomEvent
                // sinksFor returns null when no Debug sinks exist, and the message string is built
                // only when there are sinks.
                val sinks = Logger2.sinksFor(LogLevel.Debug)
                if (sinks != null) {
                    val message = "RoomEvent: $event"
                    for (sink in sinks) {
                        sink.log("DefaultGrokVoiceController", message, null)
                    }
                }
                if (event is RoomEvent.FailedToConnect) {
                    Logger2.error("DefaultGrokVoiceController", event.error, ConnectionMessage.FAILED_TO_CONNECT)
                } else if (event is RoomEvent.TranscriptionReceived) {
                    val transcriptSinks = Logger2.sinksFor(LogLevel.Debug)
                    if (transcriptSinks != null) {
                        val message = "Transcript: ${event.transcriptionSegments}"
                        for (sink in transcriptSinks) {
                            sink.log("DefaultGrokVoiceController", message, null)
                        }
                    }
                } else if (event is RoomEvent.ParticipantDisconnected) {
                    // A participant that leaves while the owner is Connected is treated as an
                    // unexpected disconnect and tears the session down.
                    if (owner.connectionState == ConnectionState.Connected) {
                        Logger2.warn("DefaultGrokVoiceController", null, null, ConnectionMessage.UNEXPECTED_DISCONNECT)
                        owner.stopServiceAndDisconnect()
                    }
                } else if (event is RoomEvent.DataReceived && event.topic == "realtime_server_events") {
                    DefaultGrokVoiceController.handleServerEvent(owner, event.data)
                }
            }
            3 -> {
                val pair = value as Pair<Boolean, VoiceState>
                val focus = pair.first
                val voiceState = pair.second
                // The indication shows only when focus is true, the microphone is unmuted, no
                // response is created and the user is the active speaker. For example, focus true
                // with responseCreated true gives false.
                val shouldDisplay = focus && !voiceState.microphoneMuted && 
                        !voiceState.responseCreated && 
                        voiceState.activeSpeaker == ActiveSpeaker.User
                owner.mutableState.update { v -> v.copy(displaySpeakIndication = shouldDisplay) }
            }
            else -> {
                // This branch handles every kind other than 0 to 3.
                val triple = value as Triple<RoomState, Boolean, Boolean>
                val state = triple.first
                val isGrounded = triple.second
                val isInBackground = triple.third
                owner.updateState(LazyListContent(owner, state, isGrounded, isInBackground))
            }
        }
    }
}
