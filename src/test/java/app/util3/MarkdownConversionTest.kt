/*
 * Checks toMarkdownNode, which turns a commonmark tree into the MarkdownNode model and keeps node
 * types, order and parent links. The children helper starts at a node's firstChild and follows
 * each next link, so it lists the direct children in order, and the tests compare types along that
 * walk.
 */
package app.util3

import mdmodel.MarkdownNode
import mdmodel.MdCellAlignment
import mdmodel.MdDocument
import mdmodel.MdHeading
import mdmodel.MdParagraph
import mdmodel.MdStrikethrough
import mdmodel.MdTable
import mdmodel.MdTableCell
import mdmodel.MdText
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.Image
import org.commonmark.node.Paragraph
import org.commonmark.node.Text
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MarkdownConversionTest {
    private fun children(node: MarkdownNode): List<MarkdownNode> =
        generateSequence(node.links.firstChild) { it.links.next }.toList()

    @Test
    fun parsedMarkdownBecomesTheModel() {
        // Without the tables and strikethrough extensions, the pipe rows and the ~~ markers would
        // parse as plain paragraph text.
        val parser = Parser.builder().extensions(listOf(TablesExtension.create(), StrikethroughExtension.create())).build()
        // The alignment row gives --- for column a, :-: for b and --: for c, which the header
        // cells below expect as LEFT, CENTER and RIGHT.
        val source = parser.parse("# Title\n\nSome ~~old~~ text\n\n| a | b | c |\n|---|:-:|--:|\n| 1 | 2 | 3 |\n")
        val doc = toMarkdownNode(source, null, null)!!
        assertSame(MdDocument, doc.type)
        // Destructuring takes only the first three children, so the lastChild check at the end
        // confirms that the table is the last one.
        val (heading, paragraph, table) = children(doc)
        assertEquals(MdHeading(1), heading.type)
        assertEquals(MdText("Title"), heading.links.firstChild!!.type)
        assertSame(MdParagraph, paragraph.type)
        assertEquals(listOf(MdText("Some "), MdStrikethrough("~~"), MdText(" text")), children(paragraph).map { it.type })
        // The child's parent link must point at this converted paragraph itself.
        assertSame(paragraph, paragraph.links.firstChild!!.links.parent)
        assertSame(MdTable, table.type)
        // The table's first child holds a single row, and that row's children are the header
        // cells.
        val headerCells = children(children(table.links.firstChild!!).single()).map { it.type }
        assertEquals(
            listOf(
                MdTableCell(true, MdCellAlignment.LEFT),
                MdTableCell(true, MdCellAlignment.CENTER),
                MdTableCell(true, MdCellAlignment.RIGHT),
            ),
            headerCells,
        )
        assertSame(table, doc.links.lastChild)
    }

    @Test
    fun imageWithoutDestinationIsSkippedAndItsSiblingsKept() {
        val paragraph = Paragraph()
        paragraph.appendChild(Text("a"))
        // An Image with a null destination produces no converted node; the checks confirm that b
        // then follows a directly and is the paragraph's last child.
        paragraph.appendChild(Image(null, "title"))
        paragraph.appendChild(Text("b"))
        val converted = toMarkdownNode(paragraph, null, null)!!
        assertEquals(listOf(MdText("a"), MdText("b")), children(converted).map { it.type })
        assertEquals(MdText("b"), converted.links.lastChild!!.type)
    }
}
