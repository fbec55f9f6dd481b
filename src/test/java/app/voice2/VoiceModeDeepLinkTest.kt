package app.voice2

import ai.x.grom.GrokApplication
import ai.x.grom.voice.service.GrokVoiceService
import app.chat2.OnVoiceCancelClicked
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.permissions.ActivityPermissionHandler
import app.permissions.ActivityPermissionLauncher
import app.permissions.ContextPermissionChecker
import app.permissions.PermissionDenialChecker
import app.permissions.PermissionRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import f.ActionContext
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import verification.AgeVerificationStatus
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.VoiceBackend
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.delay
import testing.nodes
import testing.testScene
import track.ReceivedAudioTrack
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import testing.storeNow

/** A voice-mode link opens the voice mode page, which starts the graph's voice session only for a verified user. */
@RunWith(RobolectricTestRunner::class)
class VoiceModeDeepLinkTest {
    private val server = GrpcStandInServer()
    private val backend = VoiceBackend(server)
    private val chatBackend = ChatBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * The same credential store the app reads, so credentials stored here sign the user in.
     */
    private val store = app.appComponent().credentialsRepository.get() as CredentialStore
    /**
     * A getter rather than a stored value, so each read asks the app component's graph again.
     * Tests and the page are handed what the graph returns at that moment.
     */
    private val session get() = app.appComponent().voiceSession.get() as DefaultGrokVoiceController

    @After
    fun stop() = server.close()

    /** Signs in a user with the microphone allowed (unless told) and the remote voice [config] (voice mode on unless told). */
    private fun signIn(config: String = """{"enabled":true,"voices":[{"id":"Ara","name":"Ara"}]}""", microphone: Boolean = true) {
        // The back end serves the same config, so the one the app fetches for the user doesn't turn voice mode back on.
        server.config.payload = """{"config":{"android_voice_config":$config}}"""
        chatBackend.baseUrl = server.start()
        // Skipped for the permission test, so the page has to request RECORD_AUDIO itself.
        if (microphone) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        runBlocking {
            // Stored under "anon-vm", the same id as the credentials stored next, so the config
            // belongs to that user.
            ConfigStore(app).saveConfig("anon-vm", """{"config":{"android_voice_config":$config}}""")
            // An expiry of DISTANT_FUTURE keeps the credentials valid for the whole test.
            store.storeNow(AnonCredentials("anon-vm", "challenge", "signature", Instant.DISTANT_FUTURE))
        }
    }

    /** Opens the app with [link], once the user's pages are shown. */
    private fun open(link: String): org.robolectric.android.controller.ActivityController<GrokActivity> {
        // setup() takes the activity through create, start and resume, with a VIEW intent carrying
        // the link.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // The link is only acted on once the root shows the Loaded child, so tests wait for it
        // before checking the page.
        idleUntil { controller.get().root.stack.value.active.instance is GrokRootComponent.Child.Loaded }
        return controller
    }

    /**
     * Used by the permission test, after the second answer.
     */
    private fun awaitConnected() = idleUntil { session.state.value.connectionState == ConnectionState.Connected }

    /**
     * Alternates draining the main looper and sleeping 10 ms until done() holds or 30 s pass. On
     * timeout it returns without failing, so the assertion after the call reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The voice mode page built as the root builds it, for a user whose age check answers [age]. */
    private fun page(age: AgeVerificationStatus, closed: MutableList<String>, permissions: PermissionRequester? = null): Pair<SyncController, LifecycleRegistry> {
        // The caller receives this registry so it can later stop the page, as the first test does
        // to send it to the background.
        val lifecycle = LifecycleRegistry()
        // The callbacks record "undetermined" or "disabled" in closed. The dispatcher posts each
        // task to the main looper, so the page's work only runs when a test idles that looper.
        val page = SyncController(
            DefaultComponentContext(lifecycle), session, ActionContext { age },
            VoiceModeCallbacks({ closed += "undetermined" }, { closed += "disabled" }),
            Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher(),
            permissions,
        )
        // The page is resumed before sync() is called on it.
        lifecycle.resume()
        return page to lifecycle
    }

    @Test
    fun aVoiceModeLinkForAUserWhoseAgeIsNotVerifiedClosesThePageWithoutAskingForARoom() {
        signIn()
        // With nothing in the app verifying an age, the link's page must close by itself.
        val root = open("https://grok.com/voice-mode").get().root
        // A null child means the voice mode page was closed.
        idleUntil { root.voiceModePage.value.child == null }
        assertEquals(null, root.voiceModePage.value.child)
        assertEquals(ConnectionState.Disconnected, session.state.value.connectionState)
        // Zero requests shows no room was ever asked for, not just that a connection failed.
        assertEquals(0, backend.requests.size)
    }

    @Test
    fun aVerifiedUserWithVoiceModeOnConnectsAndTheCallGoesSilentInFront() = runBlocking<Unit> {
        signIn()
        val closed = mutableListOf<String>()
        val (page, lifecycle) = page(AgeVerificationStatus.OVER_AGE, closed)
        // The page's status, drawn as the root draws it, after each step of the main thread.
        val scene = testScene(1080, 600) { VoiceModeStatus(page) }
        // Idles the main looper and waits 10 ms so the page's posted work and the session's
        // coroutines can run, then renders a fresh frame.
        suspend fun drawn(): List<SemanticsNode> {
            shadowOf(Looper.getMainLooper()).idle()
            delay(10)
            scene.render()
            return scene.nodes()
        }
        fun List<SemanticsNode>.texts() = flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Takes the status before sync(), which should read Disconnected.
        val shown = mutableListOf(drawn().texts().last())
        page.sync()
        val deadline = System.currentTimeMillis() + 30_000
        // A text is added only when it differs from the last one recorded, so repeated frames
        // collapse. The result is the sequence of distinct statuses, ending at Connected or at the
        // 30 s deadline.
        while (shown.lastOrNull() != "Connected" && System.currentTimeMillis() < deadline) {
            drawn().texts().lastOrNull()?.takeIf { it != shown.lastOrNull() }?.let { shown += it }
        }
        assertEquals(listOf("Disconnected", "Connecting…", "Connected"), shown)
        assertEquals(emptyList<String>(), closed)
        // Exactly one room request, so connecting asked the backend once.
        assertEquals(1, backend.requests.size)
        // The agent speaks: its level is drawn, and the page's mute button mutes it.
        val agent = RemoteParticipant("agent", isAgent = true).apply { publishAudio("TR_1", ReceivedAudioTrack("agent-audio")) }
        session.getRoom().addRemoteParticipant(agent)
        agent.audioLevel = 0.5f
        session.getRoom().changeActiveSpeakers(listOf(agent))
        // The level is the current value of the first progress-bar node drawn, or null while none
        // is drawn.
        fun level(nodes: List<SemanticsNode>) = nodes.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }?.current
        // Spins on fresh frames until a level appears. It shares the deadline started before the
        // connection loop.
        while (level(drawn()) == null && System.currentTimeMillis() < deadline) Unit
        assertEquals(0.5f, level(drawn()))
        // single() fails unless exactly one node is described as Mute.
        val mute = drawn().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Mute") }
        // A press then a release at the button's center makes one tap.
        scene.sendPointerEvent(PointerEventType.Press, mute.boundsInRoot.center)
        scene.sendPointerEvent(PointerEventType.Release, mute.boundsInRoot.center)
        while (!session.state.value.speakerMuted && System.currentTimeMillis() < deadline) drawn()
        // Once muted, the same button is described as Unmute.
        assertTrue(drawn().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Unmute") })
        // The call notification's Unmute reaches the same session: the page offers Mute again.
        app.sendBroadcast(Intent("ai.x.grom.voice.ACTION_UNMUTE").setPackage(app.packageName))
        while (session.state.value.speakerMuted && System.currentTimeMillis() < deadline) drawn()
        assertTrue(drawn().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Mute") })
        // The scene is closed before the lifecycle stops, and nothing is drawn after this.
        scene.close()
        // The page goes to the background: the call notification leaves the silent channel.
        lifecycle.stop()
        idleUntil { session.state.value.inBackground }
        // Drains the queue of started services to reach the latest one. last() throws if no
        // service was started at all.
        val lastStart = generateSequence { shadowOf(app).nextStartedService }.last()
        // The default is true, so a start without the extra also fails.
        assertEquals(false, lastStart.getBooleanExtra("inForeground", true))
    }

    @Test
    fun theInputsCancelButtonEndsTheSessionAndTakesTheCallNotificationDown() = runBlocking<Unit> {
        signIn()
        val root = open("https://grok.com/voice-mode").get().root
        // The link's page closes first, as in the test above, since no age check passes.
        idleUntil { root.voiceModePage.value.child == null }
        // The session is in a room with its call notification up (nothing in the built app verifies an age).
        session.connectRoom("ws://127.0.0.1:7880", "token-1", "req-1")
        root.openVoiceMode()
        (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.onEvent(OnVoiceCancelClicked)
        idleUntil { session.state.value.connectionState == ConnectionState.Disconnected }
        // A null receiver shows the session's service manager no longer holds its notification
        // receiver.
        assertEquals(null, session.serviceManager.receiver)
        // The call notification's service is stopped, not only left idle.
        assertEquals(GrokVoiceService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun anUnderAgeUserOrVoiceModeTurnedOffIsRefusedWithoutAskingForARoom() {
        // "{}" has no enabled flag, so voice mode is off for this user.
        signIn("{}")
        val closed = mutableListOf<String>()
        // Even an under-age user gets "disabled" when voice mode is off, the same as an over-age
        // user.
        page(AgeVerificationStatus.UNDER_AGE, closed).first.sync()
        page(AgeVerificationStatus.OVER_AGE, closed).first.sync()
        // Each page reports through its own callback, so two entries mean both pages closed.
        idleUntil { closed.size == 2 }
        assertEquals(listOf("disabled", "disabled"), closed)
        assertEquals(ConnectionState.Disconnected, session.state.value.connectionState)
        assertEquals(0, backend.requests.size)
    }

    @Test
    fun withoutTheMicrophoneThePageAsksForItThroughTheActivityAndConnectsOnceAllowed() {
        signIn(microphone = false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // An Unconfined dispatcher runs the handler's work in the caller's thread. Denial checks
        // run on Dispatchers.IO in a MainScope.
        val permissions = ActivityPermissionHandler(
            ActivityPermissionLauncher(activity), ContextPermissionChecker(activity), Dispatchers.Unconfined,
            PermissionDenialChecker(activity, MainScope(), Dispatchers.IO),
        )
        val page = page(AgeVerificationStatus.OVER_AGE, mutableListOf(), permissions).first
        fun answer(allow: Boolean) {
            // Requests are told apart by object identity. This waits for a request newer than the
            // one seen before.
            val before = shadowOf(activity).lastRequestedPermission
            idleUntil { shadowOf(activity).lastRequestedPermission !== before }
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            // The grant is given to the app before the result is delivered, so the permission
            // checker then finds RECORD_AUDIO allowed.
            if (allow) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val grant = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // Answered as the system answers, which also ends the activity's open request: onRequestPermissionsResult
            // alone leaves it open, and the activity then cancels the next request at once (answered denied).
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(grant))
            // dispatchRequestPermissionsResult is not public, so it is called by reflection with
            // the request's own code and an intent holding the names and results.
            ReflectionHelpers.callInstanceMethod<Unit>(
                activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent::class.java, answer),
            )
        }
        // Refused: the session stays without a room.
        page.sync()
        answer(allow = false)
        // A refusal leaves the session in MissingPermission, not in Disconnected.
        idleUntil { session.state.value.connectionState == ConnectionState.MissingPermission }
        assertEquals(ConnectionState.MissingPermission, session.state.value.connectionState)
        assertEquals(0, backend.requests.size)
        // Asked again and allowed: the session connects.
        page.sync()
        answer(allow = true)
        awaitConnected()
        assertEquals(ConnectionState.Connected, session.state.value.connectionState)
    }
}
