package app.voice2

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.ChatClient
import pellevo.CreateConversationRequest

/** A voice-mode link opens the app and starts the graph's voice session beside the user's chat. */
@RunWith(RobolectricTestRunner::class)
class VoiceModeDeepLinkTest {
    private val server = GrpcStandInServer()
    private val backend = VoiceBackend(server)
    private val chatBackend = ChatBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val store = app.appComponent().credentialsRepository.get() as CredentialStore
    private val session get() = app.appComponent().voiceSession.get() as DefaultGrokVoiceController

    @After
    fun stop() = server.close()

    /** Signs in a user with the microphone allowed and the remote voice [config] (voice mode on unless told). */
    private fun signIn(config: String = """{"enabled":true,"voices":[{"id":"Ara","name":"Ara"}]}""") {
        chatBackend.baseUrl = server.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        runBlocking {
            ConfigStore(app).saveConfig("anon-vm", """{"config":{"android_voice_config":$config}}""")
            store.storeCredential(AnonCredentials("anon-vm", "challenge", "signature", Instant.DISTANT_FUTURE))
        }
    }

    /** Opens the app with [link], once the user's pages are shown. */
    private fun open(link: String): org.robolectric.android.controller.ActivityController<GrokActivity> {
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        idleUntil { controller.get().root.stack.value.active.instance is GrokRootComponent.Child.Loaded }
        return controller
    }

    private fun awaitConnected() = idleUntil { session.state.value.connectionState == ConnectionState.Connected }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aVoiceModeLinkConnectsTheVoiceSessionOnTheChatsConversation() {
        signIn()
        val chat = app.appComponent().apiService.get() as ChatClient
        val created = runBlocking { chat.CreateConversation().execute(CreateConversationRequest(title = "Talk")) }
        val controller = open("https://grok.com/c/${created.conversation_id}")
        val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
        val page = loaded.chat as DefaultGrokChatComponent
        idleUntil { page.stateFlow.value.conversationId == created.conversation_id }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/voice-mode")))
        awaitConnected()
        assertEquals(ConnectionState.Connected, session.state.value.connectionState)
        assertSame(session, page.voiceComponent!!.voiceSession)
        // The room's token was asked for the conversation the chat shows.
        assertEquals(created.conversation_id, backend.requests.single().conversation_id)
        // The same link again keeps the room.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/voice-mode")))
        val settled = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > settled }
        assertEquals(1, backend.requests.size)
        assertEquals(ConnectionState.Connected, session.state.value.connectionState)

        // The app goes to the background: the call notification leaves the silent channel.
        controller.pause().stop()
        idleUntil { session.state.value.inBackground }
        val lastStart = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(false, lastStart.getBooleanExtra("inForeground", true))
    }

    @Test
    fun signingOutEndsTheVoiceModeTheUserStarted() {
        signIn()
        open("https://grok.com/voice-mode")
        awaitConnected()
        runBlocking { store.storeCredential(null) }
        idleUntil { session.state.value.connectionState == ConnectionState.Disconnected }
        assertEquals(ConnectionState.Disconnected, session.state.value.connectionState)
    }

    @Test
    fun withVoiceModeTurnedOffTheVoiceModePageClosesWithoutAskingForARoom() {
        signIn("{}")
        val root = open("https://grok.com/voice-mode").get().root
        idleUntil { root.voiceModePage.value.child == null }
        assertEquals(null, root.voiceModePage.value.child)
        assertEquals(ConnectionState.Disconnected, session.state.value.connectionState)
        assertEquals(0, backend.requests.size)
    }
}
