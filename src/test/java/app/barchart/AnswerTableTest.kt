/*
 * Renders a markdown answer that holds a quote and a one-row table, using ChatMarkdown in a 400 by
 * 300 headless scene at density 1. It then checks the pixels for a column line and a quote bar.
 * Text bounds come from the semantics tree, and at density 1 root coordinates are also pixel
 * coordinates.
 */
package app.barchart

import ai.x.grom.chat.ChatMarkdown
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import styledtext.RichTextRenderOptions

/** An answer's table and quote are drawn by the table (grid lines) and quote block (gutter bar). */
@RunWith(RobolectricTestRunner::class)
class AnswerTableTest {
    @Test
    fun anAnswersTableHasGridLinesAndItsQuoteAGutter() {
        // A blank line separates the quote from the table. The table has a header row, a delimiter
        // row and one body row.
        val answer = "> quiet\n\n| City | Sun |\n| --- | --- |\n| Oslo | 2h |\n"
        val scene = ImageComposeScene(400, 300, Density(1f)) {
            Box(Modifier.background(Color.White)) { ChatMarkdown(answer, RichTextRenderOptions()) }
        }
        val pixels = Bitmap.makeFromImage(scene.render())
        // Returns this node's bounds if any of its text entries equals text exactly, else searches
        // the children depth-first; it returns null if no node matches.
        fun bounds(node: SemanticsNode, text: String): Rect? =
            node.boundsInRoot.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { bounds(it, text) }
        fun at(text: String) = scene.semanticsOwners.firstNotNullOf { bounds(it.unmergedRootSemanticsNode, text) }
        val city = at("City")
        val sun = at("Sun")
        val quiet = at("quiet")
        // All semantics lookups are done before close; only the bitmap's pixels are read after it.
        scene.close()
        // Any pixel that is not white counts as ink, whatever its colour.
        fun inked(x: Int, y: Int) = pixels.getColor(x, y) != Color.White.toArgb()
        // A line between the columns, in the gap between their cells' texts.
        assertTrue((city.right.toInt() + 1 until sun.left.toInt()).any { inked(it, city.center.y.toInt()) })
        // The quote's bar stands left of its text.
        assertTrue((0 until quiet.left.toInt()).any { inked(it, quiet.center.y.toInt()) })
    }
}
