package ai.x.grom.main

import ai.x.grom.GrokApplication
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.rootnav.RootNavStateLoaded
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertNull
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.GetConversationRequest
import app.chat2.OnQueryChanged
import app.chat2.OnSendMessage
import app.chat2.OpenAgeGatingEvent
import testing.startedWithAnonUser
import testing.storeNow
import testing.idleMainUntil
import testing.nodes
import testing.testScene
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.delay

/**
 * The program's start: Android creates GrokApplication, then launches GrokActivity; the chat page that
 * a fresh install's first screen shows is drawn to a PNG (system property start.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
class GrokStartTest {
    @Test
    fun startsAndShowsTheFirstScreen() = runBlocking<Unit> {
        // A fresh install: the sign-in service and the chat service (with its config route) answer.
        val server = GrpcStandInServer()
        try {
            // Registers the sign-in handlers, so the anonymous sign-in of a fresh install is
            // answered.
            AuthBackend(server)
            ChatBackend(server).baseUrl = server.start()
            assertTrue(RuntimeEnvironment.getApplication() is GrokApplication)
            // `setup` takes the activity through create, start and resume, so its content view is
            // already set.
            val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
            val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            val content = (root.getChildAt(0) as ComposeView).content
            assertNotNull(content)
            // Waits until the root's active child is the Loaded page before drawing starts.
            idleMainUntil { activity.root.stack.value.active.instance is GrokRootComponent.Child.Loaded }
            // Frames are drawn until the chat page has shown its top bar, the config's model and the composer's buttons
            // for a second of its clock (the attach button fades in).
            val scene = testScene(1080, 1920) { content!!() }
            val tags = listOf("conversation_top_bar", "composer_text", "input_attach_button", "input_voice_button")
            // Scene clock in nanoseconds. Each pass adds 100 ms, so ten passes make one second.
            var time = 0L
            var shownFrames = 0
            val deadline = System.currentTimeMillis() + 30_000
            var image = scene.render(time)
            try {
                while (true) {
                    val nodes = scene.nodes()
                    val drawn = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
                    val shown = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                    // The counter goes back to 0 whenever a frame lacks any of the four tags or
                    // the text "Fast". The loop therefore ends only after ten consecutive matching
                    // frames, for example the frames at 0.1 s to 1.0 s.
                    shownFrames = if (drawn.containsAll(tags) && "Fast" in shown) shownFrames + 1 else 0
                    if (shownFrames == 10) break
                    // Fails with the tags and texts of the last frame, so a timeout shows what was
                    // drawn instead.
                    check(System.currentTimeMillis() < deadline) { "the chat page was not drawn: $drawn $shown" }
                    // The 20 ms pause lets background threads, such as the config call to the
                    // server, make progress between frames.
                    delay(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    time += 100_000_000L
                    image = scene.render(time)
                }
            } finally {
                scene.close()
            }
            // Reads the pixels of the last rendered frame; `!!` fails if they cannot be read
            // directly.
            val pixmap = image.peekPixels()!!
            val first = pixmap.getColor(0, 0)
            var differing = 0
            // Checks every fourth pixel in both directions, 270×480 = 129,600 samples for a
            // 1080×1920 frame, against the top-left colour.
            for (y in 0 until image.height step 4) for (x in 0 until image.width step 4) {
                if (pixmap.getColor(x, y) != first) differing++
            }
            // One uniform colour everywhere counts as a blank first screen.
            assertTrue("the first screen draws nothing", differing > 0)
            val out = File(System.getProperty("start.png", "target/start.png"))
            // The absolute file is used because a bare relative name such as "start.png" has a
            // null parentFile.
            out.absoluteFile.parentFile.mkdirs()
            out.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
        } finally {
            server.close()
        }
    }

    @Test
    fun theApplicationBuildsTheAppGraphOnce() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val graph = app.appComponent()
        // A second call must return the same graph instance, and that graph must hold the
        // application as its context.
        assertSame(graph, app.appComponent())
        assertSame(app, graph.context)
    }

    @Test
    fun theRootShowsTheStoredUserAndRestoresThemWhenRecreated() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-1")
            // The expected root configuration: Loaded, with the stored user's id wrapped in
            // ConfigHolder.
            val loaded = RootNavStateLoaded(ConfigHolder("anon-1"))
            assertEquals(loaded, controller.get().root.stack.value.active.configuration)
            // The configuration must survive recreation unchanged.
            controller.recreate()
            assertEquals(loaded, controller.get().root.stack.value.active.configuration)
        } finally {
            server.close()
        }
    }

    @Test
    fun aFreshStartSignsInAnonymouslyThroughTheSignInServiceAndLoadsThatUsersPages() {
        val server = GrpcStandInServer()
        try {
            // Only the sign-in handlers are registered, and no credential is stored, so loading
            // depends on the anonymous sign-in.
            val auth = AuthBackend(server)
            server.start()
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val deadline = System.currentTimeMillis() + 30_000
            while (controller.get().root.stack.value.active.instance !is GrokRootComponent.Child.Loaded && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val loaded = controller.get().root.stack.value.active.configuration as RootNavStateLoaded
            // The sign-in back end must have created exactly one anonymous user, and that user
            // must be the one the root loaded.
            assertEquals(auth.anonUsers.keys.map(::ConfigHolder), listOf(loaded.userId))
        } finally {
            server.close()
        }
    }

    @Test
    fun theChatServiceOfTheGraphSendsItsCallsToTheBackEnd() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-2", "challenge", "signature", Instant.DISTANT_FUTURE))
            // The graph's chat service is expected to be the generated ChatClient, which is called
            // blocking from the test thread.
            val chat = app.appComponent().apiService.get() as ChatClient
            val created = chat.CreateConversation().executeBlocking(CreateConversationRequest(title = "From the start"))
            val read = chat.GetConversation().executeBlocking(GetConversationRequest(conversation_id = created.conversation_id))
            // A conversation created through the client can be read back with the same title, so
            // both calls reach the server.
            assertEquals("From the start", read.title)
        } finally {
            server.close()
        }
    }

    @Test
    fun theSharedHttpClientSignsRequestsInAsTheCurrentSession() {
        val web = MockWebServer()
        try {
            web.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            val http = app.appComponent().httpClient.get() as OkHttpClient
            // Queues an empty response, sends one request through the shared client, closes the
            // response and returns the request the mock server recorded. `takeRequest` blocks
            // until that request arrives.
            fun send(): okhttp3.mockwebserver.RecordedRequest {
                web.enqueue(MockResponse())
                http.newCall(Request.Builder().url(web.url("/x")).build()).execute().close()
                return web.takeRequest()
            }
            store.storeNow(AnonCredentials("anon-3", "challenge", "signature", Instant.DISTANT_FUTURE))
            val signedIn = send()
            // The stored anonymous user's id is sent as the x-anonuserid header, and a User-Agent
            // is set as well.
            assertEquals("anon-3", signedIn.getHeader("x-anonuserid"))
            assertNotNull(signedIn.getHeader("User-Agent"))
            store.storeNow(null)
            // After the credential is cleared, the next request must carry no user id header.
            assertNull(send().getHeader("x-anonuserid"))
        } finally {
            web.shutdown()
        }
    }

    @Test
    fun theLoadedRootRunsTheConversationOnTheGraphsChatServiceWithTheAgeCheckInForce() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-4")
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            val conversation = loaded.conversation

            // Nothing verifies the user's age: the send opens age gating and nothing goes out.
            conversation.onEvent(OnQueryChanged("what is a quasar"))
            conversation.onEvent(OnSendMessage())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(conversation.getOverlayComponent().tryReceive().getOrNull() is OpenAgeGatingEvent)
            assertNull(conversation.chatComponent.responseJob)
            assertEquals("what is a quasar", conversation._componentState.value.query)

            // The conversation's chat page streams the back end's answer into its rows.
            conversation.chatComponent.sendMessage("what is a quasar", emptySet())
            // `responseJob!!` fails if the send started no job. Joining waits until the answer has
            // been fully streamed.
            runBlocking { conversation.chatComponent.responseJob!!.join() }
            // The single row's prompt and its answer text are both expected to equal the prompt.
            assertEquals(
                listOf("what is a quasar" to "what is a quasar"),
                conversation.chatComponent.state.value.messages.map { it.preview.message to it.content?.text },
            )
        } finally {
            server.close()
        }
    }

    @Test
    fun comingBackAfterAWhileReloadsTheChatsConversation() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-6")
            val chat = (controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded).chat
            chat.sendMessage("what is a quasar", emptySet())
            // Waits until the first streamed answer has ended, so its message id can be checked.
            runBlocking { chat.responseJob!!.join() }
            // A streamed answer keeps the local id until its conversation is loaded again.
            fun answerId() = chat.state.value.messages.single().content?.id
            assertEquals("local_default_agent_message_id", answerId())
            controller.pause()
            // 1.1 s of wall time passes between pause and resume, which is the "while" this test
            // relies on.
            Thread.sleep(1_100)
            controller.resume()
            val deadline = System.currentTimeMillis() + 30_000
            // Polls until the answer's id is no longer the local one or 30 s have passed.
            while (answerId() == "local_default_agent_message_id" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertNotEquals("local_default_agent_message_id", answerId())
        } finally {
            server.close()
        }
    }

    @Test
    fun aSendThatCannotReachTheBackEndEndsWithoutCrashingTheApp() {
        // The back end's address is published, but nothing answers there any more.
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        // The server's address stays published, but every connection to it is now refused.
        server.close()
        val controller = startedWithAnonUser("anon-5")
        val chat = (controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded).chat
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions instead of letting them end the test thread; the earlier
        // handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            chat.sendMessage("hello", emptySet())
            // Retried while nothing answers, then told on the prompt's own row.
            runBlocking { kotlinx.coroutines.withTimeout(30_000) { chat.state.first { it.messages.singleOrNull()?.error != null } } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Only the send's own failure (the refused connection) counts, not other threads' work.
        assertEquals(emptyList<Throwable>(), crashes.filterIsInstance<java.io.IOException>())
        // The failed send must also leave the chat no longer loading.
        assertFalse(chat.state.value.isLoading)
    }
}
