/*
 * Checks that, in the full chat content, an assistant answer with a thinking trace first shows a
 * collapsed header with its duration and reveals the trace only after that header is tapped. A
 * gRPC server is started and its URL is installed on ChatBackend. A chat page is then started and
 * opened with two turns served by that server, and the chat content is composed in an off-screen
 * scene. Texts are read by walking every semantics tree unmerged, so assertions can match exact
 * strings and the tap can aim at the header node's bounds.
 */
package app.ui.thinking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import pellevo.Response
import testing.opened
import testing.startedChatPage

/** An answer's thinking trace in the chat screen's content: its block shows how long it thought, and a tap opens the trace. */
@RunWith(RobolectricTestRunner::class)
class ChatThinkingBlockTest {
    /**
     * Pre-order flattening: the node itself comes first, then each child's subtree, so every
     * descendant appears once.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Reads the Text property of every node in every semantics owner; a node without text adds
     * nothing to the list.
     */
    private fun ImageComposeScene.texts() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theAnswersThinkingBlockShowsItsDurationAndItsTraceOnATap() = runBlocking {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-t")
        // A conversation's turns as the back end gives them: the answer thought for 7.4 s.
        runBlocking {
            chat.opened(
                server,
                Response(response_id = "q1", message = "Why is the sky blue?", sender = "human"),
                Response(
                    response_id = "a1", message = "Rayleigh scattering.", sender = "assistant", parent_response_id = "q1",
                    thinking_trace = "Consider the scattering of light", thinking_start_time = Instant.ofEpochMilli(100_000),
                    thinking_end_time = Instant.ofEpochMilli(107_400),
                ),
            )
        }
        // The scene's effects run on this test's thread (Compose's own timers resume them here, not on the AWT thread).
        val scene = ImageComposeScene(600, 800, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                // ChatHelpers is the receiver, and ChatComponentContent is called with the current
                // composer and a changed mask of 0.
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        try {
            scene.render()
            assertTrue(scene.texts().toString(), "Thought for 7s" in scene.texts())
            // The trace is absent before the tap, so the block starts collapsed.
            assertFalse("Consider the scattering of light" in scene.texts())
            val header = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Thought for 7s" } }
            // A press followed by a release at the same point is one click on the header.
            scene.sendPointerEvent(PointerEventType.Press, header.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, header.boundsInRoot.center)
            // Advancing the clock to 500 ms gives the toggle and any animated expansion time to
            // settle before the texts are read again.
            scene.render(500_000_000L)
            assertTrue(scene.texts().toString(), "Consider the scattering of light" in scene.texts())
        } finally {
            // Closing in finally releases the scene and stops the server even when an assertion
            // fails.
            scene.close()
            server.close()
        }
    }
}
