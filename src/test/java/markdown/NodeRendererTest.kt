/*
 * Checks the rich-text renderer on one parsed markdown response: a paragraph with bold, a link,
 * inline code, strikethrough and an appended citation tag, followed by a two-column table.
 * response() parses with commonmark plus the tables and strikethrough extensions and converts the
 * result through toMarkdownNode. draw() renders a node headless and captures the
 * RichTextStringBuilder passed to a custom renderer, which then runs the default it was given. The
 * other tests call renderNodeContent, TableContentLambda and LambdaDispatch directly.
 */
package markdown

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.util3.toMarkdownNode
import mdmodel.InlineTagNode
import mdmodel.MarkdownNode
import mdmodel.MdInlineTag
import mdmodel.MdTable
import mdmodel.TagParser
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.Paragraph
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import richtext.DrawCell
import richtext.RichTextScope
import richtext.TableBodyScope
import richtext.TableRowScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions
import styledtext.RichTextStringBuilder

/** A response's markdown drawn by the rich-text renderer: styles, link, code, citation tag and a table. */
@RunWith(RobolectricTestRunner::class)
class NodeRendererTest {
    /**
     * Without these extensions, commonmark would leave the pipe rows and the ~~ markers as plain
     * paragraph text.
     */
    private val parser = Parser.builder()
        .extensions(listOf(TablesExtension.create(), StrikethroughExtension.create())).build()
    /**
     * With showCustomTags true, tags render as bracketed labels.
     */
    private val options = RichTextRenderOptions(showCustomTags = true)

    private fun response(): MarkdownNode {
        val doc = parser.parse(
            "Some **bold** and [a link](https://x.example/a) with `code` ~~gone~~\n\n" +
                "| City | Sun |\n| --- | --- |\n| Paris | 7h |\n| Oslo | 2h |\n"
        )
        (doc.firstChild as Paragraph).appendChild(InlineTagNode("<x:cite source=\"https://news.example/1\"></x:cite>"))
        // The citation tag is appended to the first paragraph before conversion, so it follows
        // "gone".
        return toMarkdownNode(doc, null, null)!!
    }

    /** Draws [node] headless; answers the text the renderer built, read through a custom renderer that uses the default. */
    private fun draw(node: MarkdownNode): AnnotatedString {
        // Set by the renderer lambda; it stays null if the renderer is never called, and then !!
        // below fails.
        var builder: RichTextStringBuilder? = null
        // The fourth argument is the default rendering, passed untyped; it is cast to () -> Int?
        // and invoked so the normal text still gets built.
        val renderer: (RichTextScope, MarkdownNode, RichTextStringBuilder, Any?) -> Int? = { _, _, b, fallback ->
            builder = b
            @Suppress("UNCHECKED_CAST")
            (fallback as () -> Int?).invoke()
        }
        val scene = ImageComposeScene(600, 300) {
            RichTextScope.renderMarkdownNode(node, renderer, options, MarkdownAnimationState())
        }
        scene.render()
        scene.close()
        return builder!!.builder.toAnnotatedString()
    }

    @Test
    fun drawsAResponseParagraphWithItsFormatsAndCitation() {
        // links.firstChild is the response's first paragraph.
        val text = draw(response().links.firstChild!!)
        // The markup characters are gone, and the citation becomes its label right after "gone".
        assertEquals("Some bold and a link with code gone[Citation: https://news.example/1]", text.text)
        // Collects the styles whose range covers exactly [word].
        fun spanOf(word: String) = text.spanStyles.filter { text.text.substring(it.start, it.end) == word }.map { it.item }
        assertTrue(spanOf("bold").any { it.fontWeight == FontWeight.Bold })
        assertTrue(spanOf("code").any { it.fontFamily == FontFamily.Monospace })
        assertTrue(spanOf("gone").any { it.textDecoration == TextDecoration.LineThrough })
        // The link's format is closed on the link's exit visit: it covers the link text only.
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("a link", text.text.substring(link.start, link.end))
        assertEquals("https://x.example/a", (link.item as LinkAnnotation.Url).url)
    }

    @Test
    fun fillsATableFromItsHeaderAndBodyAndDrawsACell() {
        // The table is the paragraph's next sibling.
        val table = response().links.firstChild!!.links.next!!
        assertTrue(table.type is MdTable)
        var cellText = ""
        // Renders the node with the default content renderer and records the builder's text, which
        // the cell drawing below leaves in cellText.
        val renderer: (RichTextScope, MarkdownNode, RichTextStringBuilder, Any?) -> Int? = { _, n, b, _ ->
            val r = renderNodeContent(b, options, n)
            cellText = b.builder.toAnnotatedString().text
            r
        }
        val header = TableRowScope()
        // The last argument picks the part to fill: 0 fills a header row scope and 1 a body scope,
        // as the asserts below show.
        TableContentLambda(table, renderer, options, MarkdownAnimationState(), 0).invoke(header)
        val body = TableBodyScope()
        TableContentLambda(table, renderer, options, MarkdownAnimationState(), 1).invoke(body)
        // One header row of two cells, then two body rows of two cells each.
        assertEquals(2, header.row.cells.size)
        assertEquals(listOf(2, 2), body.rows.map { it.row.cells.size })
        // Drawing the first body cell runs the renderer on it, so cellText ends as "Paris".
        val scene = ImageComposeScene(300, 100) { DrawCell(body.rows[0].row.cells[0], RichTextScope) }
        scene.render()
        scene.close()
        assertEquals("Paris", cellText)
    }

    @Test
    fun tagsAreLabelledByKindOnlyWhenShown() {
        val card = MarkdownNode(MdInlineTag(TagParser.parse("<x:render card_id=\"42\" card_type=\"image_card_group\">"), ""), mdmodel.NodeLinks())
        val shown = RichTextStringBuilder()
        // renderNodeContent returns null for a tag, whether or not the tag is shown.
        assertNull(renderNodeContent(shown, options, card))
        assertEquals("[Card: image_card_group 42]", shown.builder.toAnnotatedString().text)
        val hidden = RichTextStringBuilder()
        assertNull(renderNodeContent(hidden, RichTextRenderOptions(showCustomTags = false), card))
        // With custom tags hidden, the tag adds no text.
        assertEquals("", hidden.builder.toAnnotatedString().text)
    }

    @Test
    fun orderedMarkersNumberFromOneAndLettersWrap() {
        // As asserted: index 0 gives "1." (numbering from one), index 27 gives "b." (27 wraps past
        // 26 letters to the second), and index 26 gives "a)".
        assertEquals("1.", LambdaDispatch(23).invoke(0))
        assertEquals("b.", LambdaDispatch(24).invoke(27))
        assertEquals("a)", LambdaDispatch(26).invoke(26))
        // This entry takes a node and yields non-null for the paragraph.
        assertNotNull(LambdaDispatch(1).invoke(response().links.firstChild!!))
    }
}
