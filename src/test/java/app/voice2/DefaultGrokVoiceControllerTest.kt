package app.voice2

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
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
import track.ReceivedAudioTrack

@RunWith(RobolectricTestRunner::class)
class DefaultGrokVoiceControllerTest {

    private val events = Collections.synchronizedList(mutableListOf<Pair<Any, Map<*, *>?>>())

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

    private val controller = DefaultGrokVoiceController(
        RuntimeEnvironment.getApplication(),
        CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
        Dispatchers.Unconfined,
        reporter,
    )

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

        // The notification's close action (index 2) ends the session.
        VoiceActionInvoker(controller, 2).invoke()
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
        VoiceActionInvoker(controller, 3).invoke()
        assertFalse(controller.state.value.speakerMuted)

        val track = ReceivedAudioTrack("agent-audio")
        val agent = RemoteParticipant("agent", isAgent = true).apply { publishAudio("TR_1", track) }
        controller.getRoom().addRemoteParticipant(agent)
        assertTrue(controller.state.value.timingStats.trackPublished > 0)

        VoiceActionInvoker(controller, 3).invoke()
        assertTrue(controller.state.value.speakerMuted)
        assertEquals(0.0, track.rtcTrack.volume, 0.0)
        assertTrue(events.any { it.first == AnalyticsEvent.VOICE_MODE_NOTIFICATION_MUTE })

        VoiceActionInvoker(controller, 4).invoke()
        assertFalse(controller.state.value.speakerMuted)
        assertEquals(1.0, track.rtcTrack.volume, 0.0)
    }

    @Test
    fun cameraIsNotTurnedOnBeforeTheRoomConnects() {
        controller.setCameraOn(true)
        assertFalse(controller.state.value.cameraOn)
        assertFalse(controller.getRoom().localParticipant.isCameraEnabled)
        assertTrue(sent("realtime_client_event").isEmpty())
    }

    @Test
    fun anAgentLeavingDoesNotStampTheTrackPublishedTime() {
        AgentPresenceHandler(controller).onAgentPresenceChanged(false)
        assertEquals(0L, controller.state.value.timingStats.trackPublished)
        assertFalse(events.any { it.first == AnalyticsEvent.VOICE_MODE_STARTED_WITH_AGENT_READY })
    }
}
