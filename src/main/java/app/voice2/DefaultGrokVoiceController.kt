package app.voice2

import android.content.Context
import app.audio.AudioEventHandler
import app.camera.GrokCameraController
import app.chat.ConversationChannel
import app.chat4.ChatState
import app.core2.CredentialStore
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.images.ImageDataStore
import app.json.JsonSettings
import app.overlay.SessionCoordinator
import app.permissions.Permission
import app.permissions.PermissionChecker
import app.voice.config.DefaultVoiceConfig
import app.voice.repo.GrokVoiceConfig
import app.voice.repo.VoicePrefsRepository
import app.voice.session.VideoTrackManager
import app.voice.session.VoiceLoggingHelper
import app.voice.state.VoiceStateStore
import app.realtime.data.DataPublisher
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.ConnectionState as RoomState
import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import logging.LogLevel
import logging.Logger2
import service.VoiceActionReceiver
import voice.config.HistoryState
import voice.config.PongPayload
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
    /** The voice, personality and speed the user chose, and the voice mode's remote config. */
    val tokenRepository: VoicePrefsRepository,
    private val httpClient: OkHttpClient,
    private val conversationState: ChatState,
    private val credentials: CredentialStore,
    /** The call notification's service and its buttons' receiver. */
    val serviceManager: VoiceStateStore,
    private val cameraController: GrokCameraController,
    /** Publishes and unpublishes the camera on the room. */
    val roomFactory: VideoTrackManager,
    private val loggingHelper: VoiceLoggingHelper,
    private val jsonSettings: JsonSettings,
    val permissionChecker: PermissionChecker,
    private val audioEvents: AudioEventHandler,
    private val imageDataStore: ImageDataStore,
    private val voiceConfig: DefaultVoiceConfig,
) : RoomVoiceController {
    /** The session's state; every handler updates it in place. */
    @get:JvmName("stateFlow")
    val state: MutableStateFlow<VoiceState> = MutableStateFlow(VoiceState())

    /** The same state, under the name the room-event collectors use. */
    val mutableState: MutableStateFlow<VoiceState> get() = state

    /** Why the session was last asked to end; null for a drop nobody asked for. */
    @Volatile
    var disconnectSource: AudioFocusEvent? = null
        private set

    private var room: Room? = null
    private var roomEvents: Job? = null
    /** The connect [connect] started (config, permission, token, room); a close before the room stops it. */
    private var connecting: Job? = null
    private var audioFocus: Job? = null

    /** The session's hold on audio focus; losing it to other audio ends the session. */
    val audioController: AudioFocusMonitor by lazy { AudioFocusMonitor(appContext) }

    fun getConnectionState(): ConnectionState = state.value.connectionState

    /** The session's room; made on first use and reused for later connects. */
    @Synchronized
    fun getRoom(): Room = room ?: Room().also { room = it }

    /** The voice agent in the room, once it has joined. */
    fun getAgentParticipant(): RemoteParticipant? =
        synchronized(this) { room }?.remoteParticipants?.values?.firstOrNull { it.isAgent }

    /** Sends an analytics event with no parameters. */
    override fun trackEvent(event: AnalyticsEvent) {
        reporter.trackTypedEvent(event, emptyMap<String, String>(), null)
    }

    /** Sends an analytics event with its string parameters. */
    fun trackEvent(event: AnalyticsEvent, vararg params: Pair<String, String>) {
        reporter.trackTypedEvent(event, params.toMap(), null)
    }

    /** Sends an analytics event known by name only. */
    fun analytics(name: String, vararg params: Pair<String, String>) {
        reporter.trackEvent(name, params.toMap(), null)
    }

    fun reportError(error: Throwable, message: String) {
        loggingHelper.reportError(TAG, error, message)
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
        // Subscribed before connecting, so no event of the connect is missed.
        roomEvents = scope.launch(start = CoroutineStart.UNDISPATCHED) { room.events.collect { onRoomEvent(it) } }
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
        updateForegroundService(isVoiceModeActive = true)
        audioFocus?.cancel()
        audioFocus = scope.launch { CollectLambda(this@DefaultGrokVoiceController)(this) }
    }

    /**
     * Keeps the call notification's service in step with the session: started (or refreshed)
     * with the session's mute and connection state while voice mode is active, stopped otherwise.
     */
    fun updateForegroundService(isVoiceModeActive: Boolean) {
        if (!isVoiceModeActive) {
            serviceManager.hide()
            return
        }
        val current = state.value
        serviceManager.show(
            ServiceNotificationParams(
                current.speakerMuted,
                current.connectionState == ConnectionState.Connected,
                current.timingStats.startTime.takeIf { it > 0 } ?: current.timingStats.roomConnect,
                !current.inBackground,
            ),
        ) {
            VoiceActionReceiver(
                VoiceActionInvoker(this, 2),
                VoiceActionInvoker(this, 3),
                VoiceActionInvoker(this, 4),
            )
        }
    }

    private suspend fun onRoomEvent(event: RoomEvent) {
        Logger2.loggersFor(LogLevel.Debug)?.forEach { it.debug(TAG, "RoomEvent: $event", null) }
        when (event) {
            is RoomEvent.Disconnected -> onRoomDisconnected()
            is RoomEvent.FailedToConnect -> Logger2.error(TAG, event.error, ConnectionMessage.FAILED_TO_CONNECT)
            is RoomEvent.TranscriptionReceived ->
                Logger2.loggersFor(LogLevel.Debug)?.forEach { it.debug(TAG, "Transcript: ${event.transcriptionSegments}", null) }
            is RoomEvent.ActiveSpeakersChanged -> {
                // The agent, when it is among the speakers, speaks at its level; else the user has the turn.
                val agent = event.speakers.firstOrNull { it.isAgent }
                state.update { it.copy(activeSpeaker = if (agent != null) ActiveSpeaker.Agent else ActiveSpeaker.User) }
                AmplitudeUpdater(this, agent?.audioLevel ?: 0f).update()
            }
            is RoomEvent.DataReceived -> if (event.topic == SERVER_EVENTS_TOPIC) onServerEvent(event.data)
            is RoomEvent.ParticipantConnected ->
                if (event.participant.isAgent) AgentPresenceHandler(this).onAgentPresenceChanged(true)
            is RoomEvent.ParticipantDisconnected -> {
                if (event.participant.isAgent) AgentPresenceHandler(this).onAgentPresenceChanged(false)
                // Someone leaving while the session is still connected ends the session; the
                // room's disconnect then reports it as unintentional.
                if (getConnectionState() == ConnectionState.Connected) {
                    Logger2.warn(TAG, null, null, ConnectionMessage.UNEXPECTED_DISCONNECT)
                    stopServiceAndDisconnect()
                }
            }
        }
    }

    /**
     * An event the agent's server sent on the realtime topic: a response starting or ending (the
     * speak hint waits while one is under way), or a ping, answered with a pong.
     */
    private suspend fun onServerEvent(data: ByteArray) {
        val type = runCatching {
            Json.parseToJsonElement(data.decodeToString()).jsonObject["type"]?.jsonPrimitive?.contentOrNull
        }.getOrNull()
        when (type) {
            "response.created" -> state.update { it.copy(responseCreated = true) }
            "response.done" -> state.update { it.copy(responseCreated = false) }
            "ping" -> sendPong()
        }
    }

    /** Answers a ping only while both the session and its room are connected; the pong carries the send time. */
    private suspend fun sendPong() {
        if (getConnectionState() != ConnectionState.Connected) {
            Logger2.loggersFor(LogLevel.Debug)?.forEach { it.debug(TAG, "Skipping pong response - not connected. State: ${getConnectionState()}", null) }
            return
        }
        val room = getRoom()
        if (room.state != RoomState.CONNECTED) {
            Logger2.loggersFor(LogLevel.Debug)?.forEach { it.debug(TAG, "Skipping pong response - room not connected. Room state: ${room.state}", null) }
            return
        }
        val pong = json.JsonSettings.encode(PongPayload(System.currentTimeMillis()), PongPayload.serializer())
        DataPublisher.publishEvent(room, pong)
    }

    private fun onRoomDisconnected() {
        audioFocus?.cancel()
        audioFocus = null
        RoomStateHandler(this).onRoomStateChanged(RoomState.DISCONNECTED)
        // A disconnect nobody asked for is reported as unintentional.
        trackEvent(
            AnalyticsEvent.VOICE_MODE_DISCONNECTED,
            "source" to (disconnectSource?.name ?: "unintentional"),
        )
        disconnectSource = null
        updateForegroundService(isVoiceModeActive = false)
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
    override fun navigate(event: AudioFocusEvent) {
        disconnectSource = event
        scope.launch(mainContext) { stopServiceAndDisconnect() }
    }

    /** Leaves the room and takes the call notification down. */
    suspend fun stopServiceAndDisconnect() {
        connecting?.cancel()
        val current = synchronized(this) { room }
        if (current == null || current.state == RoomState.DISCONNECTED) {
            // No disconnect event will report (and clear) why; a later drop stays unintentional.
            disconnectSource = null
            updateForegroundService(isVoiceModeActive = false)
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
    override fun setCameraOn(on: Boolean) {
        setAudioActive(on)
        scope.launch { CameraEnabler(this@DefaultGrokVoiceController, on).run() }
    }

    /** Mutes ([muted] true) or unmutes the agent's voice on this device. */
    override fun setSpeakerOn(muted: Boolean) {
        scope.launch {
            AgentVolumeUpdater(this@DefaultGrokVoiceController, muted).run()
            // The notification shows the new mute state and offers the opposite action.
            if (state.value.connectionState == ConnectionState.Connected) updateForegroundService(isVoiceModeActive = true)
        }
    }

    /** Sends a session update to the agent over the room's data channel. */
    suspend fun handleServerEvent(update: SessionUpdate): Result<Unit> =
        DataPublisher.sendSessionUpdate(getRoom(), update)

    /**
     * The voice config (remote config plus the user's choices), put in the state; null when it
     * can't be loaded within the voice config's token timeout.
     */
    suspend fun fetchTokenWithTimeout(): GrokVoiceConfig? {
        val config = withTimeoutOrNull(voiceConfig.tokenTimeoutMs) {
            runCatching { tokenRepository.loadVoiceState() }
                .onFailure { reportError(it, "Failed to load the voice config") }
                .getOrNull()
        } ?: return null
        state.update { it.copy(config = config) }
        return config
    }

    /** Tells the agent the session's current voice, personality and speed, when connected. */
    suspend fun startPublishing() {
        val config = state.value.config ?: return
        if (state.value.connectionState != ConnectionState.Connected) return
        val update = voice.config.RealtimeSessionBuilder.buildSessionUpdate(config, null) ?: return
        handleServerEvent(update).onFailure { reportError(it, "Failed to send the session update") }
    }

    /**
     * Asks the back end for a room token for the session's config and conversation, then joins
     * the room at the remote config's server address with it.
     */
    suspend fun fetchTokenAndConnect(controller: DefaultGrokVoiceController) {
        val config = state.value.config ?: fetchTokenWithTimeout() ?: return
        state.update { it.copy(connectionState = ConnectionState.Connecting) }
        val update = voice.config.RealtimeSessionBuilder.buildSessionUpdate(config, null)
        val conversationId = state.value.conversationId?.value
        when (val result = app.voice.repo.GetTokenLambda(tokenRepository, 2, update, conversationId)()) {
            is result.Success -> controller.connectRoom(config.remoteConfig.livekitServerUrl, result.value.token, result.value.requestId)
            is result.Failure -> {
                reportError(result.error, "Failed to get a voice token")
                state.update { it.copy(connectionState = ConnectionState.Disconnected) }
            }
        }
    }

    /** The voice screen asks for a session: config, microphone permission, token, room. */
    override fun connect() {
        connecting = scope.launch(mainContext) { CheckPermissionLambda(this@DefaultGrokVoiceController)(this) }
    }

    /** The voice screen is closed: the session ends. */
    override fun dismiss() {
        navigate(AudioFocusEvent.Navigation)
    }

    /** The voice screen came to the foreground; the notification says so. */
    override fun onConnected() = setInBackground(false)

    /** The voice screen went to the background; the notification says so. */
    override fun onDisconnected() = setInBackground(true)

    private fun setInBackground(inBackground: Boolean) {
        state.update { it.copy(inBackground = inBackground) }
        if (state.value.connectionState == ConnectionState.Connected) updateForegroundService(isVoiceModeActive = true)
    }

    /** The camera the agent may see through. */
    override fun getRoomState(): SessionCoordinator = cameraController

    /** The conversation the voice session belongs to. */
    override fun getSession(): ConversationChannel = conversationState

    override fun getState(): MutableStateFlow<VoiceState> = state

    /** The user picked a playback speed. */
    override fun setDevice(device: HistoryState) {
        scope.launch { StateUpdateCoroutine(this@DefaultGrokVoiceController, device)(this) }
    }

    /** The user picked a personality. */
    override fun setListener(personality: Personality) {
        scope.launch { ResumeSessionCoroutine(this@DefaultGrokVoiceController, personality)() }
    }

    /** The user picked a voice. */
    override fun setPermission(voice: Voice) {
        scope.launch { ApplyVoiceSelection(this@DefaultGrokVoiceController, voice).run() }
    }

    /** The camera button: null turns the camera over, true or false sets it. */
    override fun setMuted(muted: Boolean?) {
        setCameraOn(muted ?: !state.value.cameraOn)
    }

    /** The text the user is typing to the agent. */
    override fun setRoomName(name: String) {
        state.update { it.copy(currentText = name) }
    }

    /** Sends typed [text] to the agent over the room's chat topic. */
    override fun setStatusText(text: String) {
        scope.launch { SendChatLoggedCoroutine(this@DefaultGrokVoiceController, text)() }
    }

    /** Ticks once for each typed message sent to the agent, so the screen can clear its field. */
    val events: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Messages for the transcript as the session adds them; a typed message goes in as pending. */
    val eventSink: MutableSharedFlow<Any> = MutableSharedFlow(replay = 16)

    private companion object {
        const val TAG = "DefaultGrokVoiceController"
        const val SERVER_EVENTS_TOPIC = "realtime_server_events"
    }
}
