package app.markdown

import app.util3.toMarkdownNode
import markdown.LatexInlineParser
import mdmodel.MarkdownNode
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.parser.Parser

/**
 * Reads a message's text as markdown (CommonMark with the GFM tables and strikethrough that the
 * model tree knows, and formulas between dollar signs) into the app's markdown tree, its document
 * node at the root.
 */
object MessageTextParser {
    // commonmark's Parser is thread-safe, so one serves every message.
    private val parser: Parser =
        Parser.builder().extensions(listOf(TablesExtension.create(), StrikethroughExtension.create()))
            .customInlineContentParserFactory(LatexInlineParser).build()

    fun parse(text: String): MarkdownNode? = toMarkdownNode(parser.parse(text), null, null)
}
