/*
 * Renders the mode tabs in an off-screen 400 by 100 scene at density 1, reads the tab labels from
 * the semantics tree, then taps one point and records which mode the click callback received. Each
 * test goes through tapAndCollect, which reads the labels before the tap, so the label list
 * reflects the first frame only.
 */
package app.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.feed.EventSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media-type tabs: one tab a mode, named after it; a tapped tab reports its mode. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalComposeUiApi::class)
class ModeTabsTest {
    /**
     * Walks the unmerged tree depth first, taking a node's own Text entries before its children's;
     * a node with no Text entry adds nothing, so only labelled nodes show up in the list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * A press and a release at the same point make one click, and y 20 lies inside the 100 px row;
     * the second render flushes the frame after the click before the scene is closed.
     */
    private fun tapAndCollect(selected: EventSource, modes: List<Any?>, x: Float): Pair<List<String>, List<Any?>> {
        val tapped = mutableListOf<Any?>()
        val scene = ImageComposeScene(400, 100, Density(1f)) {
            TabLayoutUtils.ModeTabs(modes, selected, { tapped += it }, Modifier, currentComposer, 0)
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.sendPointerEvent(PointerEventType.Press, Offset(x, 20f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(x, 20f))
        scene.render()
        scene.close()
        return shown to tapped
    }

    @Test
    fun eachModeIsATabAndTheTappedTabReportsItsMode() {
        // Two tabs share the 400 px row: x 100 is on the first.
        val (shown, tapped) = tapAndCollect(EventSource.VIDEO, listOf(EventSource.IMAGE, EventSource.VIDEO), 100f)
        assertEquals(listOf("Image", "Video"), shown)
        assertEquals(listOf<Any?>(EventSource.IMAGE), tapped)
    }

    @Test
    fun aSelectedModeMissingFromTheTabsStillDrawsThem() {
        // With a single tab filling the whole row, x 300 still lands on it, and the selected VIDEO
        // has no tab of its own, yet the label is drawn and the tap still reports IMAGE.
        val (shown, tapped) = tapAndCollect(EventSource.VIDEO, listOf(EventSource.IMAGE), 300f)
        assertEquals(listOf("Image"), shown)
        assertEquals(listOf<Any?>(EventSource.IMAGE), tapped)
    }
}
