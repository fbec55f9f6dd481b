/*
 * Draws a fixed markdown answer through renderRichText in an off-screen Compose scene and reads
 * back the text semantics depth-first, to check what is shown and in which order. draw parses the
 * text with the tables extension, converts it with toMarkdownNode, renders once and closes the
 * scene before returning the texts. The second test passes a node override that draws its own text
 * for code blocks and returns true, and checks that the renderer then leaves that node's own
 * content undrawn.
 */
package app.util3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import mdmodel.MarkdownNode
import mdmodel.MdFencedCodeBlock
import richtext.RichTextScope
import runtime.callComposable
import styledtext.RichTextRenderOptions

/** An answer's markdown drawn block by block through renderRichText: headings, lists, quotes, code, tables. */
@RunWith(RobolectricTestRunner::class)
class RichTextRenderingTest {
    /**
     * Takes a node's own Text entries before its children's, so the flat list follows document
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The ordered list starts at 3 and holds a nested bullet list, followed by a quote, a fenced
     * code block and a one-row table.
     */
    private val markdown =
        "# Trip\n\n3. Pack\n   - socks\n4. **Go**\n\n> quiet\n\n```\nval x = 1\n```\n\n| City | Sun |\n| --- | --- |\n| Oslo | 2h |\n"

    private fun draw(nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?): List<String> {
        val doc = Parser.builder().extensions(listOf(TablesExtension.create())).build().parse(markdown)
        val node = toMarkdownNode(doc, null, null)!!
        val scene = ImageComposeScene(600, 600) {
            renderRichText(RichTextScope, node, nodeOverride, null, RichTextRenderOptions(), null, currentComposer, 0)
        }
        scene.render()
        // Every semantics owner of the scene is read, so text under all of its roots is gathered.
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        return shown
    }

    @Test
    fun blocksAreDrawnInOrderWithTheirMarkers() {
        val shown = draw(null)
        // The ordered list counts on from its start number; a nested list takes the next level's marker.
        assertEquals(listOf("Trip", "3.", "Pack", "◦", "socks", "4.", "Go", "quiet", "val x = 1", "City", "Sun", "Oslo", "2h"), shown)
    }

    @Test
    fun aNodeTheOverrideHandlesIsNotDrawnAgain() {
        // The override draws code blocks itself and leaves every other node to the renderer.
        val override: Function4<Any?, Any?, Any?, Any?, Any?> = { node, _, composer, _ ->
            if ((node as MarkdownNode).type is MdFencedCodeBlock) {
                callComposable(composer as Composer) { Text("code") }
                true
            } else {
                false
            }
        }
        val shown = draw(override)
        // Indices 7 to 9 are the quote, the code block's slot and the table's first header cell,
        // so the override's text sits exactly where the code had been.
        assertEquals(listOf("quiet", "code", "City"), shown.subList(7, 10))
        assertEquals(false, "val x = 1" in shown)
    }
}
