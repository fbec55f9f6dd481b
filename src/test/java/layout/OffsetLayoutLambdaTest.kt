package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The placement lambda's three rules, seen where a 40×20 box is drawn (under Robolectric, as
 * drawing a scene outside it first spoils the Android classes for the tests after it). */
@RunWith(RobolectricTestRunner::class)
class OffsetLayoutLambdaTest {
    /** The left and top edges of the red box placed by the lambda of [kind] with [offset]. */
    private fun placedAt(offset: Float, kind: Int): Pair<Int, Int> {
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            Layout(content = { Box(Modifier.size(40.dp, 20.dp).background(Color.Red)) }) { measurables, constraints ->
                val placeable = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
                layout(100, 100) { OffsetLayoutLambda(placeable, offset, kind).invoke(this) }
            }
        }
        val pixels = scene.render().peekPixels()!!
        scene.close()
        val red = Color.Red.toArgb()
        val left = (0 until 100).first { x -> (0 until 100).any { y -> pixels.getColor(x, y) == red } }
        val top = (0 until 100).first { y -> (0 until 100).any { x -> pixels.getColor(x, y) == red } }
        return left to top
    }

    @Test
    fun kindZeroShiftsLeftByTheFlooredOffset() {
        // floor(-2.7) is -3, negated to 3; floor(2.7) is 2, negated to -2 (two columns cut off).
        assertEquals(3 to 0, placedAt(-2.7f, 0))
        assertEquals(0 to 0, placedAt(2.7f, 0))
    }

    @Test
    fun kindOneMovesDownByAFractionOfTheHeightAndOthersRightByAFractionOfTheWidth() {
        assertEquals(0 to 5, placedAt(0.25f, 1))
        assertEquals(20 to 0, placedAt(0.5f, 2))
    }
}
