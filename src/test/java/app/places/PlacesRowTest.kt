/*
 * Renders PlaceList.PlacesRow in an ImageComposeScene at density 1, where dp equal pixels. Reading
 * the text of the semantics tree checks the card order. A press and release sent to the scene
 * checks which place the tap callback receives.
 */
package app.places

import androidx.compose.foundation.lazy.rememberLazyListState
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
import app.chat4.PlaceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The places a response names, drawn as a row of cards. */
@RunWith(RobolectricTestRunner::class)
class PlacesRowTest {
    /**
     * Collects text depth first, a node's own text before its children's, so the list order
     * follows the tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theRowShowsEachPlaceInOrderAndReportsTheTappedOne() {
        val places = listOf(PlaceInfo(id = "a", name = "Alpha Cafe"), PlaceInfo(id = "b", name = "Beta Bakery"))
        val tapped = mutableListOf<Any?>()
        val scene = ImageComposeScene(700, 200, Density(1f)) {
            PlaceList.PlacesRow(places, rememberLazyListState(), { tapped += it }, Modifier, currentComposer, 0)
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        // Alpha must appear and come before Beta; indexOf gives -1 for a missing text, which falls
        // outside the range.
        assertTrue(shown.indexOf("Alpha Cafe") in 0 until shown.indexOf("Beta Bakery"))
        // Cards are 320 wide after 12 of padding and spaced 12 apart: x 400 is on the second.
        scene.sendPointerEvent(PointerEventType.Press, Offset(400f, 40f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(400f, 40f))
        scene.render()
        scene.close()
        // Exactly one callback, with the second place, shows that the press and release made one
        // tap.
        assertEquals(listOf(places[1]), tapped)
    }
}
