/*
 * Drives the app graph against a local gRPC server whose URL is given to ChatBackend. Each test
 * stores anonymous credentials, gets that user's component, and uses its chat controller and
 * ConversationComponent. The first test sends a prompt so the server holds one conversation. It
 * then pins and renames that conversation and calls updateSelection, reloading the first page
 * after each change. The second test closes the server before any call and expects Failure results
 * rather than exceptions.
 */
package app.session

import ai.x.grom.GrokApplication
import app.chat4.GrokChatController
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Failure
import result.Success
import testing.storeNow

/** The user graph's conversation history: a sent prompt's conversation is listed, pinned, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryRepoTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()

    @Before
    fun setUp() {
        // start() returns the base URL that ChatBackend is given before any test runs.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theHistoryListsPinsRenamesAndDeletesAConversation() = runBlocking {
        val store = graph.credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials("anon-h", "challenge", "signature", Instant.DISTANT_FUTURE))
        // getOrCreateComponent builds the user-scoped graph for the id the credentials were just
        // stored under.
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-h"))
        val chat = user.chatControllerProvider.get() as GrokChatController
        chat.sendMessage("first question")
        // Waits until streaming has stopped and a message exists, so the conversation is on the
        // server before the history is loaded.
        withTimeout(30_000) { chat.state.first { !it.isStreaming && it.messages.isNotEmpty() } }
        val repo = user.historyRepoProvider.get() as ConversationComponent

        // single() asserts that the history holds exactly the one conversation.
        val item = ((repo.loadPage(null) as Success).value.items).single()
        assertTrue(repo.setPinned(item.id, true) is Success)
        assertTrue(repo.updateTitle(item.id, "Renamed") is Success)
        val changed = (repo.loadPage(null) as Success).value.items.single()
        // Pairing title and pin lets one assertion check both changes.
        assertEquals("Renamed" to true, changed.title to changed.isPinned)

        assertTrue(repo.updateSelection(item.id) is Success)
        // After updateSelection succeeds, the first page comes back empty.
        assertEquals(emptyList<Any>(), (repo.loadPage(null) as Success).value.items)
    }

    @Test
    fun anUnreachableBackEndGivesAFailureInsteadOfThrowing() = runBlocking {
        val store = graph.credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials("anon-f", "challenge", "signature", Instant.DISTANT_FUTURE))
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-f"))
        val repo = user.historyRepoProvider.get() as ConversationComponent
        // Closed before the first call, so every repo call has no server to reach.
        server.close()
        assertTrue(repo.loadPage(null) is Failure)
        assertTrue(repo.setPinned(conversation.ConversationId("c-1"), true) is Failure)
    }
}
