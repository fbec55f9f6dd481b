package app.voice2

import android.content.Context
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.realtime.data.DataPublisher
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.ConnectionState as RoomState
import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger2
import voice.config.SessionUpdate

/**
 * One voice session: its [state] as the voice screen shows it, the LiveKit room it talks through,
 * and the actions the screen and the call notification send (camera, speaker, close).
 */
class DefaultGrokVoiceController(
    val appContext: Context,
    val scope: CoroutineScope,
    private val mainContext: CoroutineContext,
    private val reporter: FeedbackReporter,
) {
    /** The session's state; every handler updates it in place. */
    val state: MutableStateFlow<VoiceState> = MutableStateFlow(VoiceState())

    /** The same state, under the name the room-event collectors use. */
    val mutableState: MutableStateFlow<VoiceState> get() = state

    /** Publishes and unpublishes the camera on the room. */
    val roomFactory = CameraPublisher()

    /** Why the session was last asked to end; null for a drop nobody asked for. */
    @Volatile
    var disconnectSource: AudioFocusEvent? = null
        private set

    private var room: Room? = null
    private var roomEvents: Job? = null

    fun getConnectionState(): ConnectionState = state.value.connectionState

    /** The session's room; made on first use and reused for later connects. */
    @Synchronized
    fun getRoom(): Room = room ?: Room().also { room = it }

    /** The voice agent in the room, once it has joined. */
    fun getAgentParticipant(): RemoteParticipant? =
        synchronized(this) { room }?.remoteParticipants?.values?.firstOrNull { it.isAgent }

    /** Sends an analytics event with its string parameters. */
    fun trackEvent(event: AnalyticsEvent, vararg params: Pair<String, String>) {
        reporter.trackTypedEvent(event, params.toMap(), null)
    }

    /** Sends an analytics event known by name only. */
    fun analytics(name: String, vararg params: Pair<String, String>) {
        reporter.trackEvent(name, params.toMap(), null)
    }

    fun reportError(error: Throwable, message: String) {
        Logger2.deferredError(TAG, error) { message }
    }

    /**
     * Connects the room with the token the back end gave; the state moves Connecting, then
     * Connected, and the timings note when the token came and when the room connected.
     */
    suspend fun connectRoom(url: String, token: String, tokenRequestId: String) {
        state.update {
            it.copy(
                connectionState = ConnectionState.Connecting,
                token = token,
                tokenRequestId = tokenRequestId,
                timingStats = it.timingStats.copy(gotToken = System.currentTimeMillis()),
            )
        }
        val room = getRoom()
        roomEvents?.cancel()
        roomEvents = scope.launch { room.events.collect { onRoomEvent(it) } }
        try {
            room.connect(url, token)
        } catch (e: Exception) {
            reportError(e, "Failed to connect")
            state.update { it.copy(connectionState = ConnectionState.Disconnected, token = null) }
            return
        }
        RoomStateHandler(this).onRoomStateChanged(room.state)
        state.update {
            it.copy(
                connectionState = ConnectionState.Connected,
                timingStats = it.timingStats.copy(roomConnect = System.currentTimeMillis()),
            )
        }
    }

    private suspend fun onRoomEvent(event: RoomEvent) {
        Logger2.loggersFor(LogLevel.Debug)?.forEach { it.debug(TAG, "RoomEvent: $event", null) }
        when (event) {
            is RoomEvent.Disconnected -> onRoomDisconnected()
            is RoomEvent.DataReceived -> Unit
            is RoomEvent.ParticipantConnected ->
                if (event.participant.isAgent) AgentPresenceHandler(this).onAgentPresenceChanged(true)
        }
    }

    private fun onRoomDisconnected() {
        RoomStateHandler(this).onRoomStateChanged(RoomState.DISCONNECTED)
        // A disconnect nobody asked for is reported as unintentional.
        trackEvent(
            AnalyticsEvent.VOICE_MODE_DISCONNECTED,
            "source" to (disconnectSource?.name ?: "unintentional"),
        )
        disconnectSource = null
        state.update {
            it.copy(
                connectionState = ConnectionState.Disconnected,
                cameraOn = false,
                timingStats = TimingStats(),
                token = null,
                responseCreated = false,
                activeSpeaker = ActiveSpeaker.User,
            )
        }
    }

    /** Ends the session for [event] (other audio, navigation, the notification's close). */
    fun navigate(event: AudioFocusEvent) {
        disconnectSource = event
        scope.launch(mainContext) { stopServiceAndDisconnect() }
    }

    /** Leaves the room. */
    suspend fun stopServiceAndDisconnect() {
        val current = synchronized(this) { room }
        if (current == null || current.state == RoomState.DISCONNECTED) {
            state.update { it.copy(connectionState = ConnectionState.Disconnected) }
            return
        }
        // Tells the agent first; the room's disconnect event then resets the state.
        DisconnectCoroutine(this)()
        current.disconnect()
    }

    /** The camera flag the screen shows; cleared whenever turning the camera on fails. */
    fun setAudioActive(active: Boolean) {
        state.update { it.copy(cameraOn = active) }
    }

    /** Turns the camera on or off and tells the agent whether it can see. */
    fun setCameraOn(on: Boolean) {
        setAudioActive(on)
        scope.launch { CameraEnabler(this@DefaultGrokVoiceController, on).run() }
    }

    /** Mutes ([muted] true) or unmutes the agent's voice on this device. */
    fun setSpeakerOn(muted: Boolean) {
        scope.launch { AgentVolumeUpdater(this@DefaultGrokVoiceController, muted).run() }
    }

    /** Sends a session update to the agent over the room's data channel. */
    suspend fun handleServerEvent(update: SessionUpdate): Result<Unit> =
        DataPublisher.sendSessionUpdate(getRoom(), update)

    /** Publishes the camera of the room's local participant. */
    class CameraPublisher {
        suspend fun enable(room: Room) {
            room.localParticipant.setCameraEnabled(true)
        }

        suspend fun disable(room: Room) {
            room.localParticipant.setCameraEnabled(false)
        }
    }

    private companion object {
        const val TAG = "DefaultGrokVoiceController"
    }
}
