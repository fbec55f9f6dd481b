/*
 * Checks UserComponentProvider, which keeps one user graph per ConfigHolder. Asking again for the
 * same user returns the same graph; asking for another builds a new one and cancels the old
 * graph's hostContext. The root, started with an anonymous user, loads that user's graph as the
 * current one. The worker factory reads "user_id" from a worker's input data to pick the user
 * graph, and returns null when it is missing or the class name is unknown. Chat calls go to the
 * local server started before each test.
 */
package app.core

import ai.x.grom.GrokApplication
import ai.x.grom.image.work.VideoGenerationWorker
import ai.x.grom.main.GrokRootComponent
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import backend.ChatBackend
import backend.GrpcStandInServer
import app.chat4.GrokChatController
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import grok.worker.GrokWorkerFactory
import java.util.UUID
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.startedWithAnonUser
import testing.storeNow

/** The app graph hands on to the graph of the signed-in user, and builds the user's workers on it. */
@RunWith(RobolectricTestRunner::class)
class UserGraphTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()
    private val users = graph.activeConversationProvider.get() as UserComponentProvider

    /**
     * Worker parameters whose input data holds the given pairs; the other arguments are fixed.
     */
    private fun params(vararg data: Pair<String, Any?>) =
        WorkerParameters(UUID.randomUUID(), workDataOf(*data), emptySet(), 0) {}

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theRootHandsTheSignedInUserTheirGraph() {
        val controller = startedWithAnonUser("anon-5")
        // The cast fails the test unless the root stack's active child is Loaded.
        val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
        assertEquals(ConfigHolder("anon-5"), loaded.userComponent.owner)
        // The loaded graph is the same object the provider holds as current.
        assertSame(loaded.userComponent, users.currentComponent)
    }

    @Test
    fun oneGraphPerUserAndASwitchEndsThePreviousOne() {
        val first = users.getOrCreateComponent(ConfigHolder("user-1"))
        // The same ConfigHolder gives back the same graph instance.
        assertSame(first, users.getOrCreateComponent(ConfigHolder("user-1")))
        val second = users.getOrCreateComponent(ConfigHolder("user-2"))
        assertNotSame(first, second)
        // Switching to user-2 cancels the first graph's hostContext, while the new one stays
        // active.
        assertFalse(first.hostContext.isActive)
        assertTrue(second.hostContext.isActive)
    }

    @Test
    fun videoWorkersAreBuiltOnTheGraphOfTheirUser() {
        val factory = graph.workerFactory.get() as GrokWorkerFactory
        // The worker's input names "user-3", so it is built on that user's graph.
        val worker = factory.createWorker(app, VideoGenerationWorker::class.java.name, params("user_id" to "user-3", "input_uuid" to "u"))
        assertTrue(worker is VideoGenerationWorker)
        // Building the worker made user-3's graph the current one; asking for it again returns
        // that same instance.
        assertSame(users.currentComponent, users.getOrCreateComponent(ConfigHolder("user-3")))
    }

    @Test
    fun noWorkerWithoutAUserOrForAnUnknownClass() {
        val factory = graph.workerFactory.get() as GrokWorkerFactory
        // No "user_id" in the input, so no worker is built.
        assertNull(factory.createWorker(app, VideoGenerationWorker::class.java.name, params("input_uuid" to "u")))
        // An unknown class name yields null even when a user is given.
        assertNull(factory.createWorker(app, "some.OtherWorker", params("user_id" to "user-4")))
    }

    @Test
    fun theUsersChatControllerSendsAPromptToTheBackEnd() = runBlocking {
        val store = graph.credentialsRepository.get() as CredentialStore
        // Credentials for anon-6 are stored before its chat controller sends anything.
        store.storeNow(AnonCredentials("anon-6", "challenge", "signature", Instant.DISTANT_FUTURE))
        val chat = users.getOrCreateComponent(ConfigHolder("anon-6")).chatControllerProvider.get() as GrokChatController
        chat.sendMessage("hello there")
        // Waits up to 30 s for streaming to end with at least one message.
        val answered = withTimeout(30_000) { chat.state.first { !it.isStreaming && it.messages.isNotEmpty() } }
        // The stand-in answers with the prompt.
        assertEquals(listOf("hello there" to "hello there"), answered.messages.map { it.preview.message to it.content?.text })
    }
}
