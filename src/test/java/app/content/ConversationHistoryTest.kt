/*
 * Drives the conversation history screen that the user's component graph builds, against
 * GrpcStandInServer with ChatBackend and MediaBackend attached. Each test stores anonymous
 * credentials, gets that user's component and a chat component, and creates the screen on a
 * created lifecycle. onMain then polls state while idling the Robolectric main looper. The first
 * test lists, draws, opens and pins one sent conversation, then downloads an image post from the
 * media list. The second serves 17 conversations in pages of 8 and checks that the drawn list
 * gathers them all, in order.
 */
package app.content

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.permissions.ActivityPermissionHandler
import app.permissions.ActivityPermissionLauncher
import app.permissions.ContextPermissionChecker
import app.permissions.PermissionDenialChecker
import app.session.ConversationComponent as HistoryRepository
import backend.ChatBackend
import backend.GrpcStandInServer
import app.remoteconfig.network.ConfigStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import conversation.ConversationId
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pellevo.ChatClient
import result.Success
import testing.storeNow

/** The conversation history screen built by the user's graph: its lists drawn, opening a conversation, pinning it, and the media list's confirmed download of a media post's image. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()

    /**
     * Registered on the same server; its posts map holds what the media list serves.
     */
    private val media = backend.MediaBackend(server)

    @Before
    fun setUp() {
        // Points the chat client at the server's address before any graph object calls it.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theScreenListsOpensAndDownloadsConversations() = runBlocking {
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-h", "challenge", "signature", Instant.DISTANT_FUTURE))
        // Turns pinned chats on in this user's saved config.
        ConfigStore(app).saveConfig("anon-h", """{"config":{"android_pinned_chats_enabled":true}}""")
        // The component is keyed by the user id, matching the stored credentials.
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-h"))
        val chat = DefaultGrokChatComponent(graph.apiService.get() as ChatClient, graph.grokAnalytics.get() as FeedbackReporter, CoroutineScope(Dispatchers.IO), controller = user.chatControllerProvider.get() as app.chat4.GrokChatController)
        chat.sendMessage("hello history", emptySet(), null, false, false, null, false)
        // Waits until the answer's job has completed and the conversation id is known; rows are
        // matched against this id.
        val id = onMain { chat.stateFlow.value.conversationId?.takeIf { chat.responseJob?.isCompleted == true } }

        val post = pellevo.MediaPost(id = "post-h", media_type = pellevo.MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.localhost/i/fox.jpg")
        media.posts[post.id] = post
        // One image post and one video post, so the media list shows only the image.
        media.posts["post-v"] = pellevo.MediaPost(id = "post-v", media_type = pellevo.MediaPostType.MEDIA_POST_TYPE_VIDEO, media_url = "https://assets.localhost/v/clip.mp4")
        val opened = mutableListOf<ConversationId>()
        val lifecycle = LifecycleRegistry().apply { onCreate() }
        // The first AppStateHolder callback records each conversation handed on to be opened.
        val screen = user.conversationHistory.create(
            DefaultComponentContext(lifecycle), permissions(), chat, AppStateHolder({ opened += it }, {}, {}, {}),
        )

        // The history list shows the conversation, marked as the one open in the chat.
        val list = onMain { screen.conversations.value as? ConversationState }
        // single() fails unless exactly one conversation is listed.
        val row = list.items.single() as ListItem
        // The row's id equals the active id, so the sent chat counts as the one open.
        assertEquals(ConversationId(id) to ConversationId(id), row.historyItem.id to list.activeConversationId)

        // The screen draws it.
        val scene = ImageComposeScene(400, 800, Density(1f)) { screens.ConversationsScreen(null, screen, PaddingValues()) }
        scene.render()
        // The scene is closed straight after its texts are collected.
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.also { scene.close() }
        assertTrue(shown.toString(), row.historyItem.title in shown)

        // Tapping it hands it on to be opened.
        screen.onEvent(OnItemClicked(row.historyItem.id))
        // Checked without waiting: onEvent has already called the callback by the time it returns.
        assertEquals(listOf(row.historyItem.id), opened)

        // Pinning it from its menu moves it into the pinned list (the lists share their events).
        onMain { (screen.pinnedConversations.value as? ConversationState)?.takeIf { it.items.isEmpty() } }
        // The menu click chooses the item; the toggle that follows acts on it, so the order
        // matters.
        screen.onEvent(OnItemMenuClicked(row.historyItem.id))
        screen.onEvent(OnToggleItem)
        val pinned = onMain { (screen.pinnedConversations.value as? ConversationState)?.items?.singleOrNull() as? ListItem }
        assertEquals(row.historyItem.id to true, pinned.historyItem.id to pinned.historyItem.isPinned)
        // The pinned conversation must also leave the main list, which becomes empty.
        onMain { (screen.conversations.value as? ConversationState)?.items?.takeIf { it.isEmpty() } }

        // The media list holds the user's image posts (not the video): a long press then the
        // confirmation, with storage permission held, downloads the post's image address.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Waits until the media list holds its single item, the image post.
        onMain { (screen.content.value as? List<*>)?.singleOrNull() }
        screen.onEvent(OnMediaItemLongClicked(ConversationId(post.id)))
        screen.onEvent(OnMediaLoading)
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        // Waits until DownloadManager has exactly one request enqueued.
        onMain { downloads.requestCount.takeIf { it == 1 } }
        // The request's id is not known, so ids 0 to 10 are scanned for the first that exists.
        val request = (0L..10L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(post.media_url, shadowOf(request).uri.toString())
        val repo = user.historyRepoProvider.get() as HistoryRepository
        // The first page, loaded with a null token, still holds the one conversation after it is
        // pinned.
        assertEquals(1, (repo.loadPage(null) as Success).value.items.size)
        // Destroying the lifecycle ends the screen's work before the test returns.
        lifecycle.onDestroy()
    }

    @Test
    fun theDrawnListLoadsOlderPagesBelowTheNewerOnes() = runBlocking {
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-p", "challenge", "signature", Instant.DISTANT_FUTURE))
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-p"))
        val chat = DefaultGrokChatComponent(graph.apiService.get() as ChatClient, graph.grokAnalytics.get() as FeedbackReporter, CoroutineScope(Dispatchers.IO), controller = user.chatControllerProvider.get() as app.chat4.GrokChatController)
        // 17 conversations, newest first, served 8 a page (fewer than the 15 a first load asks
        // for): one load gathers two pages, the list's last row asks for the rest.
        val all = (17 downTo 1).map { pellevo.Conversation(conversation_id = "c$it", title = "c$it") }
        // The page token is an offset. A null token starts at 0 and returns c17 to c10 with token
        // "8"; "8" returns c9 to c2 with token "16"; "16" returns only c1, and no token, because
        // 24 is not less than 17.
        server.unary("/pellevo.Chat/ListConversations", pellevo.ListConversationsRequest.ADAPTER, pellevo.ListConversationsResponse.ADAPTER) {
            val start = it.page_token?.toInt() ?: 0
            pellevo.ListConversationsResponse(all.drop(start).take(8), (start + 8).takeIf { end -> end < all.size }?.toString())
        }
        val lifecycle = LifecycleRegistry().apply { onCreate() }
        val screen = user.conversationHistory.create(DefaultComponentContext(lifecycle), permissions(), chat, AppStateHolder({}, {}, {}, {}))

        val scene = ImageComposeScene(400, 4000, Density(1f)) { screens.ConversationsScreen(null, screen, PaddingValues()) }
        // Each poll renders first, so the list's last row is drawn and asks for the next page; it
        // stops once all 17 are held.
        val rows = onMain {
            scene.render()
            (screen.conversations.value as? ConversationState)?.items?.takeIf { it.size >= 17 }
        }
        scene.close()
        // The pages are joined newest first, in the server's order, with no duplicates.
        assertEquals(all.map { it.conversation_id }, rows.map { (it as ListItem).historyItem.id.value })
        lifecycle.onDestroy()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Returns the first non-null value. Between tries it idles the main looper and sleeps 20 ms,
     * and it fails with "timed out" after 30 seconds.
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

    /** The activity's permission requester, registered (as the app does) before the activity starts. */
    private fun permissions(): ActivityPermissionHandler {
        // Only create() is called, so the activity is created but never started.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        return ActivityPermissionHandler(
            ActivityPermissionLauncher(activity), ContextPermissionChecker(activity), Dispatchers.Unconfined,
            PermissionDenialChecker(activity, CoroutineScope(Dispatchers.IO), Dispatchers.IO),
        )
    }
}
