package app.barchart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import richtext.RichTextScope

/** A table drawn headless: cells laid out in columns with the grid lines between them. */
class BarChartTest {
    private val cell: @Composable RichTextScope.() -> Unit = { Box(Modifier.size(20.dp).background(Color.Red)) }

    private fun draw(style: ChartStyle): org.jetbrains.skia.Pixmap {
        val scene = ImageComposeScene(100, 100) {
            CompositionLocalProvider(LocalDensity provides Density(1f), TableThemes.LocalChartStyle provides style) {
                Box(Modifier.size(100.dp).background(Color.White)) {
                    with(BarChart) {
                        RichTextScope.Default.Render(
                            content = { header -> header.addCell(cell); header.addCell(cell) },
                            bodyRows = { body -> body.rows += richtext.TableRowScope().also { it.addCell(cell) } },
                        )
                    }
                }
            }
        }
        val pixmap = scene.render().peekPixels()!!
        scene.close()
        return pixmap
    }

    @Test
    fun aTableDrawsItsCellsInsideTheGrid() {
        // The two columns share the 100 px evenly (49 px each between 1 px lines); cells are 20 px
        // with 8 px padding, so rows are 36 px.
        val pixmap = draw(ChartStyle())
        val black = Color.Black.toArgb()
        val white = Color.White.toArgb()
        assertEquals(black, pixmap.getColor(50, 20))   // line between the two columns
        assertEquals(black, pixmap.getColor(20, 37))   // line under the header
        assertEquals(black, pixmap.getColor(50, 55))   // drawn for the short body row too
        assertEquals(black, pixmap.getColor(20, 74))   // bottom edge
        assertEquals(Color.Red.toArgb(), pixmap.getColor(15, 15))
        assertEquals(white, pixmap.getColor(75, 55))   // the body row's missing cell is left empty
        assertEquals(white, pixmap.getColor(90, 90))   // nothing past the table
    }

    @Test
    fun rowLinesStyleLeavesOutVerticalAndOuterLines() {
        val pixmap = draw(ChartStyle(tableStyle = TableStyle(dividerStyle = RowLinesStyle)))
        assertNotEquals(Color.Black.toArgb(), pixmap.getColor(50, 20))
        assertNotEquals(Color.Black.toArgb(), pixmap.getColor(20, 0))
        assertEquals(Color.Black.toArgb(), pixmap.getColor(20, 37))
    }
}
