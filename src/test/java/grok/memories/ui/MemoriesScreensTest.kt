package grok.memories.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ChatClient
import pellevo.EditMemoryV2Request
import pellevo.FetchMemoriesV2Request
import testing.testScene

/** The memories screen drawn from the component's state: tapping a listed memory opens its details; its delete dialog deletes. */
@RunWith(RobolectricTestRunner::class)
class MemoriesScreensTest {
    private val server = GrpcStandInServer()
    /**
     * Under a SupervisorJob, a failing child coroutine does not cancel its siblings. The scope is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        // Cancelled first, so the component's coroutines stop before the server they call closes.
        scope.cancel()
        server.close()
    }

    /** The back end's chat service holding one memory, and the memories page's component once it has listed it. */
    private fun loaded(): Triple<ChatClient, MemoriesSettingsComponent, List<MemoryItem>> {
        ChatBackend(server).baseUrl = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val chat = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build().create(ChatClient::class)
        // An edit request carrying only content stores the memory that the component then lists.
        chat.EditMemoryV2().executeBlocking(EditMemoryV2Request(content = "Likes tea"))
        val component = MemoriesSettingsComponent(chat, scope, Dispatchers.IO) {}
        // Blocks for up to five seconds until the state holds Data, then returns the list it
        // shows.
        val listed = runBlocking {
            withTimeout(5000) { (component.state.first { it.memoriesState is Data }.memoriesState as Data).memories }
        }
        return Triple(chat, component, listed)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun tappingAListedMemoryOpensItsDetailSheet() = runBlocking<Unit> {
        val (_, component, listed) = loaded()

        val scene = testScene(400, 600) { MemoriesScreens.MemoriesSettingsRoute(component) }
        scene.render()
        // The list starts below the 56dp bar; the first row is at least 48dp tall.
        val rowPoint = Offset(100f, 80f)
        // A press followed by a release at the same point is read as a tap on the first row.
        scene.sendPointerEvent(PointerEventType.Press, rowPoint)
        scene.sendPointerEvent(PointerEventType.Release, rowPoint)
        // Rendering after the release lets the click update the component before the state is
        // checked.
        scene.render()
        assertEquals(DetailSheetState.Visible(listed[0]), component.state.value.detailSheetState)
        scene.render()
        scene.close()
    }

    /** The delete dialog's actions are the app's buttons (`dialogs.ConfirmDialog`): its confirm button deletes the memories. */
    @Test
    fun theConfirmButtonOfTheDeleteDialogDeletesTheMemories() = runBlocking<Unit> {
        val (chat, component, _) = loaded()
        // Opening the dialog before the first render puts it into the first frame.
        component.onDeleteAllClick()
        val scene = testScene(400, 600) { MemoriesScreens.MemoriesSettingsRoute(component) }
        try {
            scene.render()
            val nodes = mutableListOf<SemanticsNode>()
            // Walks every semantics owner recursively, so nodes in any owner, not only the first,
            // can be found.
            fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
            scene.semanticsOwners.forEach { walk(it.rootSemanticsNode) }
            // Takes the first clickable node whose text includes exactly "Delete".
            val confirm = nodes.first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete" }
            }
            // Calls the click action directly, with no pointer events.
            confirm.config[SemanticsActions.OnClick].action!!()
            // Waits until the dialog is hidden, and only then asks the back end whether the
            // memories are gone.
            runBlocking { withTimeout(5000) { component.state.first { it.deleteConfirmationState == DeleteConfirmationState.Hidden } } }
        } finally {
            scene.close()
        }
        // The memory stored in loaded() must no longer be returned by the back end.
        assertEquals(emptyList<Any>(), chat.FetchMemoriesV2().executeBlocking(FetchMemoriesV2Request()).memories)
    }
}
