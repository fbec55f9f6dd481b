/*
 * Drives the voice session that the app's own dependency graph hands out, through connect, the
 * call notification, agent audio, mute and dismissal, against a local gRPC server whose
 * VoiceBackend records the tokens it issued and the requests it got. Each test must call
 * signedInWithVoiceConfig before session(), because that call sets the server's config payload,
 * starts the server and stores both an anonymous user and the same voice config on the device.
 * Network work finishes on other threads, so idleUntil keeps running the Robolectric main looper
 * until the awaited state appears. stop closes the server after each test.
 */
package handlers

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.voice.service.GrokVoiceService
import android.Manifest
import android.app.Notification
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feedback.AnalyticsEvent
import app.remoteconfig.network.ConfigStore
import app.voice2.ConnectionState
import app.voice2.DefaultGrokVoiceController
import backend.GrpcStandInServer
import backend.VoiceBackend
import io.livekit.android.room.participant.RemoteParticipant
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import track.ReceivedAudioTrack
import testing.storeNow

/** A voice session as the app's graph builds it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceSessionFromStartTest {
    /**
     * A fresh server is made for each test instance; backend reads from it what was issued and
     * requested.
     */
    private val server = GrpcStandInServer()
    private val backend = VoiceBackend(server)
    /**
     * Robolectric's application for these tests, so appComponent() is the graph the app itself
     * builds.
     */
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    @After
    fun stop() = server.close()

    /**
     * [config] is a JSON object placed under android_voice_config, both in the server's payload
     * and in the config saved for the user anon-v.
     */
    private fun signedInWithVoiceConfig(config: String) {
        // The back end serves the same config, so the one the app fetches for the user doesn't replace it.
        server.config.payload = """{"config":{"android_voice_config":$config}}"""
        server.start()
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        runBlocking {
            // The credentials expire at Instant.DISTANT_FUTURE, so they stay valid for the whole
            // test.
            store.storeNow(AnonCredentials("anon-v", "challenge", "signature", Instant.DISTANT_FUTURE))
            ConfigStore(app).saveConfig("anon-v", """{"config":{"android_voice_config":$config}}""")
        }
    }

    /**
     * The cast exposes state and getRoom(); the first test checks that repeated calls return one
     * instance.
     */
    private fun session() = app.appComponent().voiceSession.get() as DefaultGrokVoiceController

    /** Runs the main thread until [done] holds (the token comes over the network). */
    private fun idleUntil(done: () -> Boolean) {
        // Waits for at most 10_000 ms in 5 ms steps; check throws "timed out" once the deadline
        // passes, so a stuck state fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs the work queued on the main thread, such as state updates posted from
            // network callbacks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The first entry, Ara, is the voice that the first test finds in the issued token's session
     * payload.
     */
    private val voices = """[{"id":"Ara","name":"Ara"},{"id":"eve","name":"Eve"}]"""
    /**
     * One preset is marked mature; with no age verified, the session's config leaves it out.
     */
    private val personalities = """[
        {"type":"ai.x.grom.voice.config.GrokVoicePersonalityConfig.PresetPersonalityConfig","id":"assistant","prompt":"","title":"Assistant","mature":false,"kids":false},
        {"type":"ai.x.grom.voice.config.GrokVoicePersonalityConfig.PresetPersonalityConfig","id":"unhinged","prompt":"","title":"Unhinged","mature":true,"kids":false}]"""

    @Test
    fun theGraphsVoiceSessionConnectsHearsTheAgentAndDisconnects() {
        signedInWithVoiceConfig("""{"enabled":true,"voices":$voices,"personalities":$personalities}""")
        // Without this grant, connect stops at MissingPermission, as
        // withoutTheMicrophoneNoTokenIsAskedFor shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val session = session()
        assertSame(session, session())

        session.connect()
        idleUntil { session.state.value.connectionState == ConnectionState.Connected }
        // The token is set once the session is connected; backend.issued maps it to the server's
        // record, whose session_payload names the chosen voice.
        val token = session.state.value.token!!
        assertTrue(backend.issued.getValue(token).session_payload!!.contains("\"voice\":\"Ara\""))
        // No age is verified here: the mature personality is not offered.
        assertEquals(listOf("assistant"), session.state.value.config!!.personalities.map { it.id.value })
        // Android starts the call notification's service with what the session asked for.
        val started = shadowOf(app).nextStartedService
        // startCommand(0, 1) passes flags 0 and start id 1 with the intent the session started.
        val service = Robolectric.buildService(GrokVoiceService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Listening...", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Its tap is a link Android hands to the app's activity, which opens voice mode.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)

        // The agent joins and publishes its voice.
        val track = ReceivedAudioTrack("agent-audio")
        // An agent participant with one audio track under TR_1; a positive
        // timingStats.trackPublished shows the session saw it being published.
        val agent = RemoteParticipant("agent", isAgent = true).apply { publishAudio("TR_1", track) }
        runBlocking { session.getRoom().addRemoteParticipant(agent) }
        idleUntil { session.state.value.timingStats.trackPublished > 0 }

        // The notification's mute button reaches the graph's session.
        notification.actions.single { it.title.toString() == "Mute" }.actionIntent.send()
        idleUntil { session.state.value.speakerMuted }
        // A delta of 0.0 demands exactly zero volume on the agent's track.
        assertEquals(0.0, track.rtcTrack.volume, 0.0)
        // The notification is posted again, muted.
        idleUntil { shadowOf(app).allStartedServices.lastOrNull()?.getBooleanExtra("muted", false) == true }
        // The muted start is delivered with start id 2.
        val muted = Robolectric.buildService(GrokVoiceService::class.java, shadowOf(app).allStartedServices.last()).create().startCommand(0, 2).get()
        assertEquals("Microphone muted", shadowOf(muted).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Closing the voice screen leaves the room and takes the call notification down.
        session.dismiss()
        idleUntil { session.state.value.connectionState == ConnectionState.Disconnected }
        // Leaving the room clears the token as well.
        assertNull(session.state.value.token)
        assertEquals(GrokVoiceService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun withoutTheMicrophoneNoTokenIsAskedFor() {
        signedInWithVoiceConfig("""{"enabled":true,"voices":$voices}""")
        val session = session()
        session.connect()
        // The permission is checked before any token is asked for, so the server sees no request
        // at all.
        idleUntil { session.state.value.connectionState == ConnectionState.MissingPermission }
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun withNoRemoteVoiceConfigVoiceModeStaysOff() {
        // With "{}" nothing enables voice, so remoteConfig.enabled reads false, connect leaves the
        // state Disconnected and nothing is sent.
        signedInWithVoiceConfig("{}")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val session = session()
        session.connect()
        idleUntil { session.state.value.config != null }
        assertEquals(false, session.state.value.config!!.remoteConfig.enabled)
        assertEquals(ConnectionState.Disconnected, session.state.value.connectionState)
        assertTrue(backend.requests.isEmpty())
    }
}
