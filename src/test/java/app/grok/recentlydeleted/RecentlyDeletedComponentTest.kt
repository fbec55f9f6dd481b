/*
 * Robolectric tests of RecentlyDeletedComponent using the app graph's ChatClient and a
 * GrpcStandInServer. component() resumes a lifecycle and stores anonymous credentials for
 * "anon-1". It then takes that user's controllers from the graph's UserComponentProvider and
 * builds the page on Dispatchers.Default. await blocks until the page's state passes a test. The
 * first test soft-deletes two conversations, checks the listing, restores one and deletes the
 * other for good, then confirms the result on the server. The second test starts with no chat
 * service, sees the page fail, then registers the service and retries until the page loads.
 */
package app.grok.recentlydeleted

import ai.x.grom.GrokApplication
import app.component.ComponentHost
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.ListConversationsRequest
import pellevo.ListSoftDeletedConversationsRequest
import pellevo.SoftDeleteConversationRequest
import testing.storeNow
import testing.loadedCredentials

/** The recently deleted page on the graph's chat client, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedComponentTest {
    /**
     * A new server for each test instance, closed after each test.
     */
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /**
     * Read on each access, so every use goes through the application's current graph.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
    /**
     * The graph's API service, used here as a ChatClient to set up and check data directly.
     */
    private val client get() = graph.apiService.get() as ChatClient

    /**
     * The credentials are stored before the user component is looked up, so the component is for
     * the signed-in "anon-1".
     */
    private fun component(): RecentlyDeletedComponent {
        val lifecycle = LifecycleRegistry()
        lifecycle.resume()
        // The signed-in user's graph gives the page's controllers.
        val store = graph.credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials("anon-1", "challenge", "signature", Instant.DISTANT_FUTURE))
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        val controllers = users.getOrCreateComponent(ConfigHolder("anon-1")).recentlyDeletedControllerProvider
        return RecentlyDeletedComponent(DefaultComponentContext(lifecycle), ComponentHost(null), controllers, Dispatchers.Default)
    }

    /**
     * Waits up to 30 seconds for content that passes the test and returns it; a timeout fails the
     * test.
     */
    private fun RecentlyDeletedComponent.await(test: (RecentlyDeletedState) -> Boolean) = runBlocking {
        withTimeout(30_000) { state.first { test(it.content) } }.content
    }

    @Test
    fun deletedConversationsAreListedThenRestoredOrDeletedForGood() {
        // The chat service is registered before the server starts here; the second test adds it
        // after.
        ChatBackend(server).baseUrl = server.start()
        loadedCredentials()
        // Creates "Kept" and "Gone" and soft-deletes each right after, keeping their ids in that
        // order.
        val (kept, gone) = runBlocking {
            listOf("Kept", "Gone").map { title ->
                client.CreateConversation().execute(CreateConversationRequest(title = title)).conversation_id
                    .also { client.SoftDeleteConversation().execute(SoftDeleteConversationRequest(conversation_id = it)) }
            }
        }
        val page = component()
        val listed = page.await { it is RecentlyDeletedData } as RecentlyDeletedData
        assertEquals(setOf("Kept", "Gone"), listed.items.map { it.historyItem.title }.toSet())
        // Both items fit on the first page, so nothing more can be loaded.
        assertEquals(false, listed.canLoadMore)

        val restoring = listed.items.first { it.historyItem.id.value == kept }.historyItem.id
        page.controller.restore(restoring)
        // Restoring removes the item, leaving one.
        page.await { (it as RecentlyDeletedData).items.size == 1 }
        page.controller.delete(listed.items.first { it.historyItem.id.value == gone }.historyItem.id)
        // Deleting for good removes the last one.
        page.await { (it as RecentlyDeletedData).items.isEmpty() }

        // On the server, the restored conversation is back in the normal list and nothing is left
        // soft-deleted.
        runBlocking {
            val history = client.ListConversations().execute(ListConversationsRequest(page_size = 10)).conversations
            assertEquals(listOf(kept), history.map { it.conversation_id })
            assertEquals(0, client.ListSoftDeletedConversations().execute(ListSoftDeletedConversationsRequest(page_size = 10)).conversations.size)
        }
    }

    @Test
    fun aFirstPageThatCannotBeLoadedShowsAsFailedAndLoadingAgainRetries() {
        // No chat service on the stand-in: every call is answered UNIMPLEMENTED.
        server.start()
        val page = component()
        // The first load fails and the page shows RecentlyDeletedFailed.
        assertEquals(RecentlyDeletedFailed, page.await { it == RecentlyDeletedFailed })
        // Adds the chat service to the running server, so later loads can succeed.
        ChatBackend(server)
        // The failed load's job may still be ending when its state shows, and a load asked for
        // meanwhile is dropped: ask again until the page has loaded.
        val loaded = runBlocking {
            withTimeout(30_000) {
                // Asks for a load every 50 ms until the content is data, bounded by the 30 second
                // timeout.
                while (page.state.value.content !is RecentlyDeletedData) { page.controller.loadMore(); delay(50) }
            }
            page.state.value.content as RecentlyDeletedData
        }
        // Nothing was ever deleted, so the loaded list is empty.
        assertEquals(emptyList<Item>(), loaded.items)
    }
}
