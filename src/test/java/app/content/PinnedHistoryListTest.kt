/*
 * Drives a full user graph against a local gRPC server: it stores anonymous credentials and a
 * config with pinned chats on, and sends one message so the back end holds a conversation. It then
 * pins that conversation through the history repository and checks both list view models. The
 * lists update their state on the main looper, so onMain pumps that looper and polls until a value
 * appears or 30 s pass. The server is started before each test and closed after it, and its URL
 * reaches ChatBackend before any call.
 */
package app.content

import ai.x.grom.GrokApplication
import android.os.Looper
import app.chat4.GrokChatController
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import app.session.ConversationComponent
import backend.ChatBackend
import backend.GrpcStandInServer
import app.remoteconfig.network.ConfigStore
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Success
import testing.storeNow

/** The user graph's history lists: the pinned list shows a pinned conversation, which the history list leaves out, and renames it. */
@RunWith(RobolectricTestRunner::class)
class PinnedHistoryListTest {
    /**
     * One server per test instance; setUp starts it and tearDown closes it.
     */
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * The app graph of the Robolectric application; the user graph below is built from it.
     */
    private val graph = app.appComponent()

    @Before
    fun setUp() {
        // start() returns the base URL, which has to be set on ChatBackend before the chat
        // controller sends anything.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theListLoadsAndRenamesAConversation() = runBlocking {
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-p", "challenge", "signature", Instant.DISTANT_FUTURE))
        // The config is saved under the same id as the credentials, "anon-p", so the user graph
        // sees pinned chats as enabled.
        ConfigStore(app).saveConfig("anon-p", """{"config":{"android_pinned_chats_enabled":true}}""")
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-p"))
        val chat = user.chatControllerProvider.get() as GrokChatController
        chat.sendMessage("what is new")
        // Waits up to 30 s until streaming has ended with at least one message, so the
        // conversation exists on the back end before the history is loaded.
        withTimeout(30_000) { chat.state.first { !it.isStreaming && it.messages.isNotEmpty() } }

        // With the pinned chats flag on, a pinned conversation is in the pinned list and not in the
        // history list. The lists work on the main thread: its looper is run while waiting.
        val repo = user.historyRepoProvider.get() as ConversationComponent
        // single() fails the test unless the first page holds exactly the one conversation made by
        // the message above.
        val id = (repo.loadPage(null) as Success).value.items.single().id
        repo.setPinned(id, true)
        val history = user.historyPagingFactory.get() as ItemListViewModel
        // The history list must settle on an empty list because its only conversation is pinned;
        // as? yields null while the state is not a list yet, which keeps onMain polling.
        assertEquals(emptyList<Any>(), onMain { history.state.value as? List<*> })
        val list = user.historyListFactory.get() as ItemListViewModel
        // singleOrNull gives null while the pinned list has zero or several rows, so this polls
        // until exactly one row is there.
        val row = onMain { (list.state.value as? List<*>)?.singleOrNull() } as ListItem
        list.selectItem(row.historyItem.id)
        list.clearSelectedItem()
        list.updateTitle("Renamed")
        list.updateSelectedTitle()
        // takeIf yields null while the row is still loading, so this waits until the rename has
        // been applied to the single row.
        val saved = onMain { ((list.state.value as List<*>).single() as ListItem).takeIf { !it.isLoading } }
        // The row's title and the title the repository reloads from the back end are compared as
        // one pair, so both must read "Renamed".
        assertEquals("Renamed" to "Renamed", saved.historyItem.title to (repo.loadPage(null) as Success).value.items.single().title)
    }

    /**
     * Each round idles the main looper so posted work runs, then returns the first non-null value.
     * After 30 s, check throws IllegalStateException "timed out". The 20 ms sleep lets background
     * work move on, so ten null rounds take roughly 200 ms.
     */
    private fun <T : Any> onMain(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
