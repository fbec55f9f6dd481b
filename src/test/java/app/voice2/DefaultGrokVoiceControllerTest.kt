/*
 * Drives the voice controller with hand-built collaborators: a reporter that records every event
 * in a synchronized list, a credential store holding a fixed anonymous session, an inert camera, a
 * permission checker that grants only the microphone and only while micGranted is set, and a
 * preferences repository whose chat client talks to an in-process gRPC server, where VoiceBackend
 * issues room tokens. Every dispatcher is Unconfined, so most controller work runs on the test
 * thread and state can be checked right after a call; the token request is the exception, which is
 * why awaitConnection waits. Tests either go through connect(), which checks remote config and
 * permission first, or join directly with connectRoom.
 */
package app.voice2

import ai.x.grom.voice.service.GrokVoiceService
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.audio.AudioEventHandler
import app.camera.GrokCameraController
import app.chat4.ChatState
import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.core2.CredentialsStatus
import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.images.ImageDataStore
import app.permissions.Permission
import app.permissions.PermissionChecker
import app.remoteconfig.network.ConfigStore
import app.voice.config.DefaultVoiceConfig
import app.voice.repo.PersonalityId
import app.voice.repo.VoicePrefsRepository
import app.voice.session.VideoTrackManager
import app.voice.session.VoiceLoggingHelper
import app.voice.state.VoiceStateStore
import auth.AuthInitUseCase
import backend.GrpcStandInServer
import backend.VoiceBackend
import chat.PendingMessage
import com.squareup.wire.GrpcClient
import conversation.ConversationId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import okhttp3.Protocol
import org.junit.After
import pellevo.ChatClient
import g0.DataStoreProvider
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import result.Success
import verification.AgeVerificationStatus
import voice.config.GrokVoiceRemoteConfig
import voice.config.PresetPersonalityConfig
import voice.config.VoiceConfig
import io.livekit.android.room.participant.RemoteParticipant
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import track.ReceivedAudioTrack

@RunWith(RobolectricTestRunner::class)
class DefaultGrokVoiceControllerTest {

    /**
     * Each entry pairs the event, either a typed AnalyticsEvent or a string, with its map; the
     * list is synchronized because events can arrive from threads other than the test's.
     */
    private val events = Collections.synchronizedList(mutableListOf<Pair<Any, Map<*, *>?>>())

    /**
     * Only the two track methods record anything; every other member does nothing, and the
     * satisfaction flow is empty.
     */
    private val reporter = object : FeedbackReporter {
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: Map<*, *>?, d: Double?) {
            events += analyticsEvent to map
        }
        override fun trackEvent(str: String, map: Map<*, *>?, d: Double?) {
            events += str to map
        }
        override fun getSatisfactionFlow(): Flow<*> = flowOf<Any>()
        override fun reset() {}
        override fun setFeedbackSubmitted(z: Boolean) {}
        override fun setFeedbackEnabled(z: Boolean) {}
        override fun dismissFeedback() {}
        override fun logWarning(str: String?) {}
        override fun logMessage(str: String?) {}
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The anonymous session expires 4,000,000,000 seconds after the epoch, far beyond any test
     * run; storeCredential does nothing, so this state never changes.
     */
    private val store = object : CredentialStore {
        override val state: StateFlow<CredentialsStatus> =
            MutableStateFlow(CredentialsState(AnonCredentials("anon-1", "c", "s", kotlin.time.Instant.fromEpochSeconds(4_000_000_000))))
        override suspend fun storeCredential(credential: CredentialResult?) {}
    }

    /**
     * observe suspends until it is cancelled, which fits its Nothing return type; every other
     * member is inert.
     */
    private val camera = object : GrokCameraController {
        override fun setEnabled(value: Boolean) {}
        override val stateFlow: StateFlow<*> = MutableStateFlow(false)
        override fun attach(lifecycleOwner: LifecycleOwner) {}
        override suspend fun observe(lifecycleOwner: LifecycleOwner): Nothing = awaitCancellation()
        override fun setScale(scaleFactor: Float) {}
        override fun setContext(context: Context) {}
        override fun getState(): Any? = null
        override fun setDelay(startDelayMs: Long, loopDelayMs: Long) {}
    }

    /**
     * A var, so a test can replace it before connecting; the repository reads it through a lambda,
     * so the replacement is what it sees. Ara is listed first, and the second personality is the
     * one an unverified user is not offered.
     */
    private var remoteConfig: GrokVoiceRemoteConfig = GrokVoiceRemoteConfig(
        enabled = true,
        voices = listOf(VoiceConfig("Ara", "Ara"), VoiceConfig("eve", "Eve")),
        personalities = listOf(
            PresetPersonalityConfig(PersonalityId("assistant"), "", "Assistant", false, false),
            PresetPersonalityConfig(PersonalityId("unhinged"), "", "Unhinged", true, false),
        ),
    )
    /**
     * Read on every permission check, so setting it between two connect() calls changes the
     * outcome.
     */
    private var micGranted = false

    private val server = GrpcStandInServer()
    private val backend = VoiceBackend(server)
    /**
     * server.start() runs during field initialization, before repo and controller are built, and
     * the chat client reaches it over plain-text HTTP/2.
     */
    private val chat: ChatClient = run {
        val url = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        GrpcClient.Builder().client(http).baseUrl(url).build().create(ChatClient::class)
    }

    /**
     * Runs after every test, so each test's server is shut down.
     */
    @After
    fun stopServer() = server.close()

    /** The token request goes over the network, so the room is joined a moment after connect(). */
    private fun awaitConnection() = runBlocking {
        kotlinx.coroutines.withTimeout(10_000) {
            // StateFlow.first checks the current value before waiting, so it returns at once if
            // the controller is already Connected; otherwise the wait is bounded at 10 s.
            controller.state.first { it.connectionState == ConnectionState.Connected }
        }
    }

    /**
     * The chat client, the remote config and the age status are supplied through lambdas; the age
     * status is always NOT_VERIFIED here.
     */
    private val repo = VoicePrefsRepository(
        DataStoreProvider(app),
        AuthInitUseCase(app, store, reporter, object : auth.EntitySpan { override suspend fun createAnonCredentials() = Success(null) }, Dispatchers.Unconfined, Dispatchers.Unconfined, kotlin.time.Clock.System),
        { chat },
        FeatureConfigRepository(ConfigStore(app)) { null },
        { remoteConfig },
        { AgeVerificationStatus.NOT_VERIFIED },
        Dispatchers.Unconfined,
        reporter,
    )

    /**
     * Uses the same reporter, credential store and preferences repository as the fields above, so
     * events, credentials and saved choices can be checked through them.
     */
    private val controller = DefaultGrokVoiceController(
        app,
        CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
        Dispatchers.Unconfined,
        reporter,
        repo,
        OkHttpClient(),
        ChatState(),
        store,
        VoiceStateStore(app),
        camera,
        VideoTrackManager(),
        VoiceLoggingHelper(),
        json.JsonSettings,
        object : PermissionChecker {
            // Only RECORD_AUDIO is ever granted, and only while micGranted is true.
            override fun isGranted(permission: Permission) = permission == Permission.RECORD_AUDIO && micGranted
        },
        AudioEventHandler(),
        ImageDataStore(),
        DefaultVoiceConfig,
    )

    @Test
    fun theVoiceScreenJoinsTheRoomWithATokenFromTheBackEndOnceTheMicrophoneIsAllowed() {
        // Without the microphone, connect() stops at MissingPermission before any token is asked
        // for, as the empty request list shows.
        controller.connect()
        assertEquals(ConnectionState.MissingPermission, controller.state.value.connectionState)
        assertTrue(backend.requests.isEmpty())

        micGranted = true
        controller.connect()
        awaitConnection()
        assertTrue(events.any { it.first == AnalyticsEvent.VOICE_MODE_STARTED })
        // The token is set once connected, and the !! fails otherwise; issued maps each token to
        // the reply the back end sent with it.
        val token = controller.state.value.token!!
        // The room is joined with the token the back end issued, for the session's voice config.
        assertEquals(remoteConfig.livekitServerUrl, backend.issued.getValue(token).livekit_url)
        // The session payload carries the first listed voice, Ara, because no other voice has been
        // chosen.
        assertTrue(backend.issued.getValue(token).session_payload!!.contains("\"voice\":\"Ara\""))
        assertEquals(remoteConfig.livekitServerUrl, controller.getRoom().url)
        // The unverified user is offered no mature personality.
        assertEquals(listOf("assistant"), controller.state.value.config!!.personalities.map { it.id.value })
    }

    @Test
    fun aTokenForAnUnknownConversationIsAskedAgainWithoutIt() {
        micGranted = true
        // The back end treats c-gone as an unknown conversation, so the first request with it
        // fails and a second request follows with no conversation id, in that order.
        backend.unknownConversations += "c-gone"
        controller.state.update { it.copy(conversationId = ConversationId("c-gone")) }
        controller.connect()
        awaitConnection()
        assertEquals(listOf("c-gone", null), backend.requests.map { it.conversation_id })
    }

    @Test
    fun aVoiceModeSwitchedOffRemotelyStartsNothing() {
        // Remote config is checked in connect(), so with it disabled no start event is recorded
        // and the state stays Disconnected.
        remoteConfig = remoteConfig.copy(enabled = false)
        micGranted = true
        controller.connect()
        assertFalse(events.any { it.first == AnalyticsEvent.VOICE_MODE_STARTED })
        assertEquals(ConnectionState.Disconnected, controller.state.value.connectionState)
    }

    @Test
    fun aChosenVoiceIsKeptAndSentToTheAgent() = runBlocking {
        // connectRoom joins the fixed room with no token request, so the controller is Connected
        // before the choice is made.
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // The voice with id eve is passed to setPermission; it must become the only selected
        // voice, go out in exactly one realtime_client_event and be saved in the preferences.
        controller.setPermission(controller.fetchTokenWithTimeout()!!.voices.single { it.id.value == "eve" })
        assertEquals("eve", controller.state.value.config!!.voices.single { it.selected }.id.value)
        assertTrue(sent("realtime_client_event").single().contains("\"voice\":\"eve\""))
        // A new session reads the choice back from the stored preferences.
        assertEquals("eve", repo.loadVoiceState().voices.single { it.selected }.id.value)
    }

    @Test
    fun aChosenSpeedIsKeptAndSentToTheAgent() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        controller.fetchTokenWithTimeout()
        controller.setDevice(voice.config.HistoryState.FAST)
        assertEquals(voice.config.HistoryState.FAST, controller.state.value.config!!.voiceSpeed)
        // FAST is sent as a playback_speed of 1.25 in the single event and is saved for the next
        // session.
        assertTrue(sent("realtime_client_event").single().contains("\"playback_speed\":1.25"))
        assertEquals(voice.config.HistoryState.FAST, repo.loadVoiceState().voiceSpeed)
    }

    @Test
    fun aChosenPersonalityIsKeptAndItsPromptSentToTheAgent() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        val config = controller.fetchTokenWithTimeout()!!
        controller.setListener(config.personalities.single { it.id.value == "assistant" })
        assertEquals("assistant", controller.state.value.config!!.personalities.single { it.selected }.id.value)
        // Exactly one event goes out on the topic for the personality change, and the id is saved
        // in the preferences.
        assertEquals(1, sent("realtime_client_event").size)
        assertEquals(PersonalityId("assistant"), repo.getPersonalityId())
    }

    /**
     * Each published entry is a topic paired with bytes; the bytes of the entries on the given
     * topic are decoded as UTF-8 text.
     */
    private fun sent(topic: String) =
        controller.getRoom().localParticipant.publishedData.filter { it.first == topic }.map { String(it.second) }

    @Test
    fun sessionConnectsTurnsCameraOnAndClosesFromTheNotification() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        assertEquals(ConnectionState.Connected, controller.state.value.connectionState)

        controller.setCameraOn(true)
        assertTrue(controller.state.value.cameraOn)
        assertTrue(controller.getRoom().localParticipant.isCameraEnabled)
        assertTrue(sent("realtime_client_event").single().contains("\"enable_vision\":true"))
        assertTrue(events.any { it.first == AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED })

        // The call notification is up while connected, and its close button ends the session.
        val started = shadowOf(app).nextStartedService
        assertEquals(GrokVoiceService::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("connected", false))
        // The close action is broadcast to this package only, and idling the main looper delivers
        // it.
        app.sendBroadcast(Intent("ai.x.grom.voice.ACTION_CLOSE").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GrokVoiceService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        // Leaving sends one disconnect message with an empty payload, clears the token and records
        // Notification as the source.
        assertEquals(listOf(""), sent("disconnect"))
        assertEquals(ConnectionState.Disconnected, controller.state.value.connectionState)
        assertEquals(null, controller.state.value.token)
        val disconnected = events.last { it.first == AnalyticsEvent.VOICE_MODE_DISCONNECTED }
        assertEquals(mapOf("source" to "Notification"), disconnected.second)
    }

    @Test
    fun notificationMuteSilencesTheAgentOnlyOnceItHasJoined() = runBlocking {
        // Before the agent joins there is no track to silence, so nothing is stored.
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // The action with 3 mutes and the one with 4 unmutes, as the checks below show; before any
        // agent track exists, the mute changes nothing.
        VoiceActionInvoker(controller, 3).invoke()
        assertFalse(controller.state.value.speakerMuted)

        val track = ReceivedAudioTrack("agent-audio")
        // The agent arrives with its audio track already published, and the controller stamps
        // trackPublished once it sees it.
        val agent = RemoteParticipant("agent", isAgent = true).apply { publishAudio("TR_1", track) }
        controller.getRoom().addRemoteParticipant(agent)
        assertTrue(controller.state.value.timingStats.trackPublished > 0)

        VoiceActionInvoker(controller, 3).invoke()
        assertTrue(controller.state.value.speakerMuted)
        // Mute sets the track's volume to 0.0 and unmute sets it back to 1.0, both checked with
        // zero tolerance.
        assertEquals(0.0, track.rtcTrack.volume, 0.0)
        assertTrue(events.any { it.first == AnalyticsEvent.VOICE_MODE_NOTIFICATION_MUTE })

        VoiceActionInvoker(controller, 4).invoke()
        assertFalse(controller.state.value.speakerMuted)
        assertEquals(1.0, track.rtcTrack.volume, 0.0)
    }

    @Test
    fun theCameraButtonTurnsTheCameraOverAndADenialTurnsItOff() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // The action with 0 turns the camera on and the one with 1 turns it off; the events must
        // be one tap followed by one denial, in that order.
        CameraPermissionAction(controller, 0).invoke()
        assertTrue(controller.getRoom().localParticipant.isCameraEnabled)
        CameraPermissionAction(controller, 1).invoke()
        assertFalse(controller.getRoom().localParticipant.isCameraEnabled)
        assertEquals(
            listOf(AnalyticsEvent.VOICE_MODE_CAMERA_TAPPED, AnalyticsEvent.VOICE_MODE_CAMERA_DENIED),
            events.map { it.first }.filter { it == AnalyticsEvent.VOICE_MODE_CAMERA_TAPPED || it == AnalyticsEvent.VOICE_MODE_CAMERA_DENIED },
        )
    }

    @Test
    fun cameraIsNotTurnedOnBeforeTheRoomConnects() {
        // With no room joined, the request is dropped: the state, the local camera and the sent
        // events all stay untouched.
        controller.setCameraOn(true)
        assertFalse(controller.state.value.cameraOn)
        assertFalse(controller.getRoom().localParticipant.isCameraEnabled)
        assertTrue(sent("realtime_client_event").isEmpty())
    }

    @Test
    fun aTypedMessageGoesToTheAgentAndIntoTheTranscriptAsPending() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // The text goes out once on the chat topic, and the event sink replays one pending message
        // with a fixed local id.
        controller.setStatusText("hello")
        assertEquals(listOf("hello"), sent("grok.chat"))
        assertEquals(listOf(PendingMessage("local_default_user_message_id", "hello")), controller.eventSink.replayCache)
    }

    @Test
    fun aMessageThatCannotBeSentStaysOutOfTheTranscript() {
        // Without a room nothing is sent, and no pending message reaches the transcript.
        controller.setStatusText("hello")
        assertTrue(sent("grok.chat").isEmpty())
        assertTrue(controller.eventSink.replayCache.isEmpty())
    }

    @Test
    fun otherAudioTakingTheFocusEndsTheSessionAndAShortDuckDoesNot() = runBlocking {
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // Robolectric's AudioManager shadow keeps the last focus request, whose listener is the
        // one the controller registered when it connected.
        val audio = shadowOf(app.getSystemService(android.media.AudioManager::class.java))
        val listener = audio.lastAudioFocusRequest.listener
        // A transient loss that allows ducking keeps the session Connected; a plain transient loss
        // ends it, and CompetingAudio is recorded as the source.
        listener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertEquals(ConnectionState.Connected, controller.state.value.connectionState)

        listener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        kotlinx.coroutines.withTimeout(30_000) {
            controller.state.first { it.connectionState == ConnectionState.Disconnected }
        }
        assertEquals(mapOf("source" to "CompetingAudio"), events.last { it.first == AnalyticsEvent.VOICE_MODE_DISCONNECTED }.second)
    }

    @Test
    fun aCloseWithNoRoomToLeaveLeavesALaterDropUnintentional() = runBlocking {
        // The page closed before any room was joined: nothing is left, and nothing asked for the later drop.
        controller.dismiss()
        controller.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        // The room's own disconnect is what records the event here, since dismiss ran before the
        // room existed.
        controller.getRoom().disconnect()
        assertEquals(mapOf("source" to "unintentional"), events.last { it.first == AnalyticsEvent.VOICE_MODE_DISCONNECTED }.second)
    }

    @Test
    fun aCloseWhileTheTokenIsAskedForJoinsNoRoom() = runBlocking {
        micGranted = true
        controller.connect()
        // dismiss is called right after connect, while the token request is still outstanding.
        controller.dismiss()
        // The back end's token comes after the close: no room is joined and no call notification goes up.
        assertEquals(null, kotlinx.coroutines.withTimeoutOrNull(2_000) { controller.state.first { it.connectionState == ConnectionState.Connected } })
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun anAgentLeavingDoesNotStampTheTrackPublishedTime() {
        // Called with false on a fresh controller, before any room or agent exists, so
        // trackPublished stays at its starting value of 0.
        AgentPresenceHandler(controller).onAgentPresenceChanged(false)
        assertEquals(0L, controller.state.value.timingStats.trackPublished)
        assertFalse(events.any { it.first == AnalyticsEvent.VOICE_MODE_STARTED_WITH_AGENT_READY })
    }
}
