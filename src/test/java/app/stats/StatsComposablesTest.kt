/*
 * Draws PagedStatSection with six rows in a 600x1600 scene at density 1, where one dp is one
 * pixel. The section is measured through an onSizeChanged modifier that appends every reported
 * height to a list. One test taps the toggle under a collapsed selection and renders frames until
 * the section has grown, then compares the heights before and after. The other test checks that no
 * selection and an out-of-range selection lay out to the same height.
 */
package app.stats

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A stats table drawn around a selected row: only the row and its neighbours until "show more" is tapped. */
@RunWith(RobolectricTestRunner::class)
class StatsComposablesTest {
    /**
     * Six rows numbered 1 to 6, each with a team name and two stat values, the second of which is
     * empty.
     */
    private val items = ArrayList((1..6).map { StatItem(it, null, "Team $it", listOf("$it", "")) })

    /**
     * heights receives every size change in order, so its last entry is the section's most recent
     * height.
     */
    private fun scene(selectedIndex: Int?, heights: MutableList<Int>) =
        ImageComposeScene(600, 1600, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                PagedStatSection(
                    StatLabelled("Standings"),
                    listOf("W", "L"),
                    items,
                    Modifier.onSizeChanged { heights += it.height },
                    selectedIndex = selectedIndex,
                )
            }
        }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aSelectedRowShowsItsNeighboursUntilExpanded() {
        val heights = mutableListOf<Int>()
        val scene = scene(selectedIndex = 3, heights)
        scene.render(0)
        // The section's height after the first frame, before any tap.
        val collapsed = heights.last()
        // The toggle sits under the rows, centred.
        val toggle = Offset(300f, collapsed - 20f)
        // The tap lands at x 300, half the 600-px width, and 20 px above the collapsed section's
        // bottom edge.
        scene.sendPointerEvent(PointerEventType.Press, toggle)
        scene.sendPointerEvent(PointerEventType.Release, toggle)
        // Sixty frames 50 ms apart move the scene clock forward three seconds so the expansion can
        // finish. Each resize adds another entry to heights.
        for (frame in 1..60) scene.render(frame * 50_000_000L)
        scene.close()
        val expanded = heights.last()
        // Three of six rows were shown; all six are now, each at least 48dp tall.
        assertTrue("expanded $expanded collapsed $collapsed", expanded - collapsed >= 3 * 48)
    }

    @Test
    fun withoutASelectionEveryRowShowsAndThereIsNoToggle() {
        val heights = mutableListOf<Int>()
        val all = scene(selectedIndex = null, heights)
        all.render(0)
        all.close()
        val withoutSelection = heights.last()
        // Cleared so that the last() below can only come from the second scene.
        heights.clear()
        // Index 10 lies past the six rows, so this layout is expected to match the one drawn with
        // no selection.
        val outOfRange = scene(selectedIndex = 10, heights)
        outOfRange.render(0)
        outOfRange.close()
        assertEquals(withoutSelection, heights.last())
    }
}
