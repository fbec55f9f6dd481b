/*
 * Composes the screens' scaffold around one SnackbarHostState in a 400x600 test scene and searches
 * the semantics tree for a message's text. The text must be missing after the first frame and
 * present once a coroutine has posted it to the same host and a later frame has been rendered.
 */
package app.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.search.SearchIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.testScene

/** A notice put on a screen's snackbar host is drawn by the screens' scaffold through [SnackbarContent]. */
@RunWith(RobolectricTestRunner::class)
class ScreenSnackbarTest {
    /**
     * Collects every Text string of the node and of all its descendants, depth first. A node
     * without text adds nothing, so the result may be empty.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aNoticeOnTheHostIsDrawnAtTheBottomOfTheScreen() = runBlocking<Unit> {
        val host = SnackbarHostState()
        // Body and bottom-bar lambdas draw nothing, which leaves the scaffold and its snackbar
        // host as the content under test.
        val body: (PaddingValues, Composer, Int) -> Unit = { _, _, _ -> }
        val bar: (Composer, Int) -> Unit = { _, _ -> }
        val scene = testScene(400, 600) {
            SearchIcons.ScaffoldLayout(null, null, body, null, null, 0, true, null, null, null, true, true, host, bar, currentComposer, 0, 0, 0)
        }
        // Unconfined starts the launched coroutine at once on this thread and runs it up to its
        // first suspension, so the message is queued before the next render.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            scene.render()
            assertFalse(scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.contains("Photos unavailable"))
            // showSnackbar suspends until the message is dismissed, so it is launched instead of
            // awaited.
            scope.launch { host.showSnackbar("Photos unavailable") }
            // Rendering at the one-second mark lets the snackbar appear before the tree is
            // searched again.
            scene.render(1_000_000_000L)
            assertTrue(scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.contains("Photos unavailable"))
        } finally {
            // Cancelling the scope ends the still-suspended showSnackbar before the scene is
            // released.
            scope.cancel()
            scene.close()
        }
    }
}
