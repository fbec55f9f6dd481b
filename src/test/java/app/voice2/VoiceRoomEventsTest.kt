/*
 * Tests how DefaultGrokVoiceController reacts to room events: a room refusing to connect, the
 * agent leaving, and data messages on the server-events topic. connecting() serves and stores a
 * voice config with a given LiveKit server URL, stores anonymous credentials, grants the
 * microphone and calls connect(). connectedSession() also waits for Connected. The idleUntil here
 * throws "timed out" after 10 s instead of returning.
 */
package app.voice2

import ai.x.grom.GrokApplication
import android.Manifest
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.remoteconfig.network.ConfigStore
import backend.GrpcStandInServer
import backend.VoiceBackend
import io.livekit.android.room.participant.RemoteParticipant
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.storeNow

/** The room's events as the graph's voice session receives them: the agent leaving, the server's realtime events. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomEventsTest {
    /**
     * Each test has its own server, closed after the test. The VoiceBackend records the room
     * requests the session makes.
     */
    private val server = GrpcStandInServer()
    private val backend = VoiceBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    @After
    fun stop() = server.close()

    /**
     * Checks the deadline before each pass, so a wait that never ends fails with
     * IllegalStateException instead of letting the test go on.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Signs in, grants the microphone and asks the graph's voice session to connect. */
    private fun connecting(serverUrl: String = "wss://livekit.assistant.example"): DefaultGrokVoiceController {
        // The back end serves the same config, so the one the app fetches for the user doesn't replace it.
        val config = """{"config":{"android_voice_config":{"enabled":true,"livekitServerUrl":"$serverUrl","voices":[{"id":"Ara","name":"Ara"}]}}}"""
        server.config.payload = config
        // The returned URL is not used here; the config is served through the same server.
        server.start()
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        runBlocking {
            store.storeNow(AnonCredentials("anon-r", "challenge", "signature", Instant.DISTANT_FUTURE))
            ConfigStore(app).saveConfig("anon-r", config)
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The session is taken from the app component's graph, so it is the one the app itself
        // uses.
        val session = app.appComponent().voiceSession.get() as DefaultGrokVoiceController
        session.connect()
        return session
    }

    private fun connectedSession() = connecting().also { session ->
        idleUntil { session.state.value.connectionState == ConnectionState.Connected }
    }

    @Test
    fun aRoomThatRefusesTheConnectionLeavesTheSessionDisconnected() {
        val session = connecting(serverUrl = "https://no-room.example")
        // The failure is logged under the controller's tag, with a message starting
        // "FailedToConnect" and a newline.
        idleUntil { ShadowLog.getLogsForTag("DefaultGrokVoiceController").any { it.msg.startsWith("FailedToConnect\n") } }
        idleUntil { session.state.value.connectionState == ConnectionState.Disconnected }
        // A token was still requested once before the room refused the connection.
        assertEquals(1, backend.requests.size)
        // The token is cleared after the failure.
        assertNull(session.state.value.token)
        // No call notification is started for a session that never joined.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theAgentLeavingAConnectedRoomEndsTheSession() {
        val session = connectedSession()
        val room = session.getRoom()
        runBlocking { room.addRemoteParticipant(RemoteParticipant("agent", isAgent = true)) }
        // The session must first recognize the participant as the agent, or removing it would
        // prove nothing.
        idleUntil { session.getAgentParticipant() != null }

        runBlocking { room.removeRemoteParticipant("agent") }
        idleUntil { session.state.value.connectionState == ConnectionState.Disconnected }
        assertNull(session.state.value.token)
        // The agent was told the session ends before the room was left.
        assertEquals("disconnect", room.localParticipant.publishedData.last().first)
    }

    @Test
    fun serverEventsMarkTheResponseAndAPingIsAnsweredWithAPong() {
        val session = connectedSession()
        val room = session.getRoom()
        // Every server message goes through the "realtime_server_events" topic unless the test
        // sends on another topic directly.
        fun serverSends(json: String) = runBlocking { room.receiveData(json.toByteArray(), "realtime_server_events") }

        serverSends("""{"type":"response.created"}""")
        // response.created sets the flag and response.done clears it.
        idleUntil { session.state.value.responseCreated }
        serverSends("""{"type":"response.done"}""")
        idleUntil { !session.state.value.responseCreated }

        // The same event on another topic, or a payload that is not JSON, changes nothing.
        runBlocking { room.receiveData("""{"type":"response.created"}""".toByteArray(), "grok.chat") }
        serverSends("not json")
        // Taken before the ping, so the pong's timestamp must be at least this value.
        val before = System.currentTimeMillis()
        serverSends("""{"type":"ping"}""")
        idleUntil { room.localParticipant.publishedData.any { it.first == "realtime_client_event" } }
        // single() also proves that the other-topic message and the non-JSON payload caused no
        // client event.
        val (_, bytes) = room.localParticipant.publishedData.single { it.first == "realtime_client_event" }
        val pong = Json.parseToJsonElement(bytes.decodeToString()).jsonObject
        assertEquals("pong", pong["type"]!!.jsonPrimitive.content)
        // The timestamp is read as a long number of milliseconds, compared with
        // System.currentTimeMillis().
        assertTrue(pong["ping_timestamp"]!!.jsonPrimitive.content.toLong() >= before)
        // The ignored response.created on "grok.chat" left the flag false.
        assertEquals(false, session.state.value.responseCreated)
        assertEquals(ConnectionState.Connected, session.state.value.connectionState)
    }
}
