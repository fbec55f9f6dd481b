/*
 * Tests the memories settings screen against a local gRPC server seeded with two memories, once
 * through its component directly and once through the whole app's activity and its drawn Compose
 * pages. setUp registers the chat backend, starts the server and writes the two memories through a
 * Wire client, so every test begins with "Likes tea" and "Lives in Oslo". Components run on a
 * shared scope, which tearDown cancels before it closes the server. The drawn test moves the
 * activity's Compose content into an offscreen scene and drives it with its own frame clock,
 * `time`, turning the main looper between frames.
 */
package grok.memories.ui

import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.identity.ConfigHolder
import pellevo.ChatClient
import pellevo.EditMemoryV2Request
import testing.loadedCredentials
import testing.nodes
import testing.storeNow
import testing.testScene
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.grok.router.DefaultGrokSettingsStackComponent
import app.remoteconfig.network.ConfigStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Under Robolectric: OkHttp then finds the Conscrypt provider that Robolectric installs inside the sandbox, where it works.
@RunWith(RobolectricTestRunner::class)
class MemoriesSettingsComponentTest {
    private val server = GrpcStandInServer()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others that components
     * run on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var chat: ChatClient

    @Before
    fun setUp() {
        val backend = ChatBackend(server)
        backend.baseUrl = server.start()
        // H2_PRIOR_KNOWLEDGE makes OkHttp speak HTTP/2 over cleartext without an upgrade step, and
        // gRPC needs HTTP/2.
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        // The base URL is read from the grom.backend.url system property rather than taken from
        // the address that server.start() returned.
        chat = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build().create(ChatClient::class)
        // These two writes give the list of size 2 that each test waits for before it acts.
        chat.EditMemoryV2().executeBlocking(EditMemoryV2Request(content = "Likes tea"))
        chat.EditMemoryV2().executeBlocking(EditMemoryV2Request(content = "Lives in Oslo"))
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the components' coroutines are stopped before the
        // server they call goes away.
        scope.cancel()
        server.close()
    }

    /**
     * Suspends on the state flow until the memories state is Data and its list satisfies
     * predicate. Loading or other states fail the safe cast and are skipped. After 5 s withTimeout
     * throws, which fails the test.
     */
    private fun MemoriesSettingsComponent.awaitList(predicate: (List<MemoryItem>) -> Boolean): List<MemoryItem> =
        runBlocking {
            withTimeout(5000) {
                (state.first { s -> (s.memoriesState as? Data)?.memories?.let(predicate) == true }.memoriesState as Data).memories
            }
        }

    @Test
    fun deleteAllEmptiesTheList() {
        // The screen as the signed-in user's graph builds it.
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        // Credentials are loaded before the user component is created from the graph.
        loadedCredentials()
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        val component = users.getOrCreateComponent(ConfigHolder("u1")).memoriesSettingsFactory.create(scope) {}
        // The drawn page offers no delete-all (theDrawnPagesEditAMemoryAndDeleteOne drives the rest).
        component.awaitList { it.size == 2 }
        // Delete-all takes two steps here: the click, then the confirmation.
        component.onDeleteAllClick()
        component.onDeleteConfirm()
        component.awaitList { it.isEmpty() }
        // A reload that still yields an empty list checks that the deletion held beyond the
        // component's earlier state.
        component.reload()
        component.awaitList { it.isEmpty() }
    }

    @Test
    fun blankEditIsNotSaved() {
        // The component is built directly on the seeded client, with Dispatchers.IO for its calls,
        // and without the app graph.
        val component = MemoriesSettingsComponent(chat, scope, Dispatchers.IO) {}
        val listed = component.awaitList { it.size == 2 }
        component.onMemoryClick(listed[0])
        component.onEditClick()
        // The content is whitespace only, so the edit sheet must stay visible on the unchanged
        // memory, which shows that nothing was saved.
        component.onEditConfirm("   ")
        assertEquals(Visible(listed[0]), component.state.value.editSheetState)
    }

    /** Signed in from the start, the drawn settings page's memory row opens the memories; the drawn rows, sheets and dialog edit one and delete one. */
    @Test
    fun theDrawnPagesEditAMemoryAndDeleteOne() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        // The flag is stored for the same user id as the credentials below, before the activity
        // starts.
        ConfigStore(app).saveConfig("u-mem", """{"config":{"android_chat_memory_card_enabled":true}}""")
        (app.appComponent().credentialsRepository.get() as CredentialStore)
            .storeNow(Credentials("u-mem", "s1", "token", SessionStatus.Unknown, null, "ann@example.com", "Ann", "Lee", null, null, null))
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        // Idling the main looper lets the activity finish its startup work, so the root stack
        // holds the loaded child.
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
        loaded.openSettings()
        // The activity's Compose content is taken from its ComposeView and drawn in an offscreen
        // 1080 by 1920 scene, where the semantics tree can be searched and tapped.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        val scene = testScene(1080, 1920) { content() }
        try {
            scene.tap("Memories")
            val page = (loaded.settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Memories).component
            scene.tap("Likes tea")
            scene.tap("Edit")
            // The edit field is filled through its SetText semantics action instead of by typing.
            scene.node { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Likes green tea"))
            scene.tap("Save")
            // Waits for the edited text to come back in the page's state after the save.
            scene.until { (page.state.value.memoriesState as Data).memories.any { m -> m.content == "Likes green tea" }.takeIf { it } }
            scene.tap("Lives in Oslo")
            // The first tap hits the sheet's Delete and the second the confirmation's Delete,
            // because tap picks the last matching node.
            scene.tap("Delete")
            scene.tap("Delete")
            assertEquals(listOf("Likes green tea"), scene.until { (page.state.value.memoriesState as Data).memories.takeIf { it.size == 1 } }.map { it.content })
            // The page's state (State, saved under the component's name) outlives a recreated activity: the open sheet stays open.
            scene.tap("Likes green tea")
            // recreate destroys and rebuilds the activity. Idling lets the restored root come back
            // before it is read.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val restored = ((controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded)
                .settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Memories).component
            assertEquals("Likes green tea", (restored.state.value.detailSheetState as? DetailSheetState.Visible)?.memory?.content)
        } finally {
            scene.close()
        }
    }

    /**
     * Frame time in nanoseconds, shared by until and tap. Each frame advances it by 100 ms, so
     * animations progress between renders.
     */
    private var time = 0L

    /** Draws on (and turns the main looper that the pages run on) until [value] gives one. */
    private fun <T : Any> ImageComposeScene.until(value: () -> T?): T {
        // The deadline is 30 s of wall-clock time. check throws IllegalStateException once it
        // passes with no value.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Rendering at the advancing time runs the recompositions and animations that the
            // looper turn just triggered.
            render(time)
            time += 100_000_000L
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not drawn within 30 s" }
            Thread.sleep(5)
        }
    }

    /** The last drawn node that [matches]. */
    private fun ImageComposeScene.node(matches: (SemanticsNode) -> Boolean): SemanticsNode = until { nodes().lastOrNull(matches) }

    /** Taps the last drawn clickable node that shows [text]. */
    private fun ImageComposeScene.tap(text: String) {
        // A node matches when it has a click action and the text appears in it or in any
        // descendant, so a clickable row matches through its label. If nothing matches within 30
        // s, until fails.
        node { n -> SemanticsActions.OnClick in n.config && text in n.texts() }.config[SemanticsActions.OnClick].action!!()
        // Ten more frames, one second of frame time, let the click's effects and any sheet or
        // dialog animation settle before the next tap.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); render(time); time += 100_000_000L }
    }

    /**
     * Collects the node's own text entries first, then its children's depth-first, so a row yields
     * every label inside it.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
