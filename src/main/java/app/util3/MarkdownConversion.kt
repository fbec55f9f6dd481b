/*
 * Turns a parsed Markdown source tree into the app's MarkdownNode tree, mapping each source node
 * kind to a MarkdownType and rebuilding the parent, child and sibling links in NodeLinks.
 * toMarkdownNode recurses over first children and next siblings, so one call on a root with no
 * parent and no previous node converts the whole tree. Tool call blocks are picked apart with
 * ToolCallParsing's regexes, and their JSON arguments go to parseToolPayload, which picks a typed
 * payload by tool name. Any failure there falls back to GenericToolCall.
 */
package app.util3

import enums.EnumOrdinals
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import markdown.BlockQuoteNode
import markdown.BulletListNode
import markdown.CodeNode
import markdown.CustomBlockNode
import markdown.DocumentNode
import markdown.EmphasisNode
import markdown.FencedCodeNode
import markdown.HardBreakNode
import markdown.HeadingNode
import markdown.HtmlBlockNode
import markdown.HtmlInlineNode
import markdown.ImageNode
import markdown.IndentedCodeNode
import markdown.LinkNode
import markdown.LinkReferenceNode
import markdown.ListItemNode
import markdown.MarkdownSourceNode
import markdown.OrderedListNode
import markdown.ParagraphNode
import markdown.SoftBreakNode
import markdown.StrongEmphasisNode
import markdown.TextNode
import markdown.ThematicBreakNode
import mdmapping.AlignmentMapping
import mdmodel.*
import mdtypes.MarkdownType
import strikethrough.StrikethroughNode
import tables.TableBlockNode
import tables.TableBodyNode
import tables.TableCellNode
import tables.TableHeadNode
import tables.TableRowNode

/**
 * Converts node and, through recursion, its children and following siblings. It returns the
 * converted node, or, when node itself maps to null, the first following sibling that converts. A
 * null node returns null. lineStart is stored as the parent link and blankLinesBefore as the
 * previous-sibling link.
 */
fun toMarkdownNode(node: MarkdownSourceNode?, lineStart: MarkdownNode?, blankLinesBefore: MarkdownNode?): MarkdownNode? {
    if (node == null) return null
    // Links start with only parent and previous set; firstChild, next and lastChild are filled in
    // after the recursive calls below.
    val meta = NodeLinks()
    meta.parent = lineStart
    meta.firstChild = null
    meta.lastChild = null
    meta.previous = blankLinesBefore
    meta.next = null

    // A null type drops the node together with its whole subtree, since children are converted
    // only when a result exists.
    val blockType: MarkdownType? = when (node) {
        is BlockQuoteNode -> MdBlockQuote
        is BulletListNode -> MdBulletList(node.marker)
        is CodeNode -> MdCode(node.literal)
        is DocumentNode -> MdDocument
        is EmphasisNode -> MdEmphasis(node.openingDelimiter)
        is FencedCodeNode -> MdFencedCodeBlock(
            node.fenceCharacter, node.openingFenceLength.toInt(), node.info, node.fenceIndent,
            node.literal,
        )
        is HardBreakNode -> MdHardLineBreak
        is HeadingNode -> MdHeading(node.level)
        is ThematicBreakNode -> MdThematicBreak
        is HtmlInlineNode -> MdHtmlInline(node.literal)
        is HtmlBlockNode -> MdHtmlBlock(node.literal)
        is ImageNode -> {
            val destination = node.destination
            // An image without a destination maps to null and is dropped with its children; a
            // missing title becomes an empty string.
            if (destination != null) MdImage(node.title ?: "", destination) else null
        }
        is IndentedCodeNode -> MdIndentedCodeBlock(node.literal)
        is RawBlockNode -> MdRawBlock(node.content.toString())
        is RawInlineNode -> MdRawInline(node.content)
        is ToolCallBlockNode -> {
            val source = node.content.toString()
            // Each regex is read through its first capture group and trimmed; a regex that does
            // not match leaves that value null.
            val toolName = ToolCallParsing.nameRegex.find(source, 0)?.groupValues?.get(1)?.trim()
            val arguments = ToolCallParsing.argumentsRegex.find(source, 0)?.groupValues?.get(1)?.trim()
            val toolCallId = ToolCallParsing.idRegex.find(source, 0)?.groupValues?.get(1)?.trim()
            // Typed parsing is tried only when both a name and arguments were found. Any exception
            // from parseToolPayload, such as arguments that are not a JSON object, yields
            // GenericToolCall with the same raw values, so a malformed call still converts.
            val payload: ToolPayload = if (toolName != null && arguments != null) {
                try {
                    parseToolPayload(toolName, arguments, toolCallId)
                } catch (e: Exception) {
                    GenericToolCall(toolName, arguments, toolCallId)
                }
            } else {
                GenericToolCall(toolName, arguments, toolCallId)
            }
            // The raw block text is kept beside the parsed payload.
            MdToolCall(payload, node.content.toString())
        }
        is BlockTagNode -> {
            // The block text is parsed once for the tag and also kept in full.
            val tag = TagParser.parse(node.content.toString())
            MdBlockTag(tag, node.content.toString())
        }
        is InlineTagNode -> MdInlineTag(TagParser.parse(node.content), node.content)
        is LinkNode -> MdLink(node.destination, node.title ?: "")
        is ListItemNode -> MdListItem
        is OrderedListNode -> MdOrderedList(node.markerStartNumber.toInt(), node.markerDelimiter)
        is ParagraphNode -> MdParagraph
        is SoftBreakNode -> MdSoftLineBreak
        is StrongEmphasisNode -> MdStrongEmphasis(node.openingDelimiter)
        is TextNode -> MdText(node.literal)
        is LinkReferenceNode -> MdLinkReference(node.label, node.destination, node.title ?: "")
        is TableBlockNode -> MdTable
        is TableHeadNode -> MdTableHead
        is TableBodyNode -> MdTableBody
        is TableRowNode -> MdTableRow
        is TableCellNode -> {
            val alignmentCode = node.alignment
            // A cell without an alignment maps to LEFT without a table lookup. Any mapped index other than 1,
            // 2 or 3 throws NoWhenBranchMatchedException.
            val index = if (alignmentCode == null) -1 else AlignmentMapping.ordinals[EnumOrdinals.ordinal(alignmentCode)]
            val alignment = when (index) {
                -1 -> MdCellAlignment.LEFT
                1 -> MdCellAlignment.LEFT
                2 -> MdCellAlignment.CENTER
                3 -> MdCellAlignment.RIGHT
                else -> throw NoWhenBranchMatchedException()
            }
            MdTableCell(node.isHeader, alignment)
        }
        is StrikethroughNode -> MdStrikethrough(node.openingDelimiter)
        is CustomBlockNode -> MdCustomBlock(node)
        is markdown.LatexInlineNode -> MdCustomNode(node)
        is TableBlockNode -> MdCustomNode(node)
        else -> null
    }

    // Children are converted before the next sibling. When this node maps to null, it is skipped
    // and its following siblings are linked in its place. Recursion depth grows
    // with the length of each sibling chain.
    val result = if (blockType != null) MarkdownNode(blockType, meta) else null
    if (result != null) {
        // The first child gets this result as parent and null as previous, so each child list
        // starts with no previous sibling.
        val firstChild = toMarkdownNode(node.firstChild, result, null)
        val links = result.links
        links.firstChild = firstChild
        // Worked case: for siblings A, B, C where B maps to null, A.next is the call on B, which
        // skips B and converts C with A as previous, so A.next is C and C.previous is A.
        links.next = toMarkdownNode(node.next, lineStart, result)
    } else if (node.next != null) {
        // A dropped node passes its own parent and previous on unchanged, so the next converted
        // sibling links back to the last kept one.
        return toMarkdownNode(node.next, lineStart, blankLinesBefore)
    }
    // Only the last source sibling sets the parent's lastChild. If that sibling maps to null,
    // lastChild is the previous converted sibling.
    if (node.next == null && lineStart != null) {
        // A top-level chain, converted with a null parent, sets no lastChild anywhere.
        lineStart.links.lastChild = result ?: blankLinesBefore
    }
    return result
}

/** Builds the typed payload of a tool call from its name and JSON arguments; throws on malformed arguments. */
private fun parseToolPayload(toolName: String, arguments: String, toolCallId: String?): ToolPayload {
    // parseToJsonElement throws on invalid JSON and jsonObject throws when the result is not a
    // JSON object; the caller turns both into GenericToolCall.
    val args = ToolCallParsing.json.parseToJsonElement(arguments).jsonObject
    // Several tool names share one payload type; an unknown name keeps the raw argument text in
    // GenericToolCall.
    return when (toolName) {
        "browse_page_with_js", "browse_page", "browse_page_no_js" -> {
            val url = ToolCallParsing.stringOr(args, "url", "")
            val instructions = ToolCallParsing.stringOr(args, "instructions", "")
            BrowsePageCall(url, instructions)
        }
        "x_semantic_search" -> {
            val query = ToolCallParsing.stringOr(args, "query", "")
            val limit = ToolCallParsing.intOr(args, "limit", 10)
            // min_score_threshold falls back to 0.18 when the key is missing or its text is not a
            // number, for example JSON null; a non-primitive value such as an array makes
            // jsonPrimitive throw.
            val minScore = args["min_score_threshold"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.18
            val fromDate = ToolCallParsing.stringOrNull(args, "from_date")
            val toDate = ToolCallParsing.stringOrNull(args, "to_date")
            val excludeUsernames = ToolCallParsing.stringList(args, "exclude_usernames")
            val usernames = ToolCallParsing.stringList(args, "usernames")
            XSemanticSearchCall(query, limit, minScore, fromDate, toDate, excludeUsernames, usernames, toolCallId)
        }
        "code_executor", "execute_code", "code_execution", "code_execution_bash" -> {
            val code = ToolCallParsing.stringOr(args, "code", "")
            // Only code_execution_bash is tagged bash; the other three names are tagged python.
            val language = if (toolName == "code_execution_bash") "bash" else "python"
            CodeExecutionCall(code, language)
        }
        "web_search_with_snippets", "bing_web_search", "web_search", "google_web_search" ->
            WebSearchCall(ToolCallParsing.stringOr(args, "query", ""), toolCallId)
        "x_user_search" -> {
            val query = ToolCallParsing.stringOr(args, "query", "")
            val count = ToolCallParsing.intOr(args, "count", 3)
            XUserSearchCall(query, count, toolCallId)
        }
        "call_crypto_api" -> CryptoApiCall(ToolCallParsing.stringOrNull(args, "query"), toolCallId)
        "get_x_user_timeline", "x_search", "x_keyword_search" -> {
            val query = ToolCallParsing.stringOr(args, "query", "")
            val limit = ToolCallParsing.intOr(args, "limit", 10)
            val mode = ToolCallParsing.stringOr(args, "mode", "Top")
            // The tool name is passed on, so the three search names stay distinguishable inside
            // XPostSearchCall.
            XPostSearchCall(limit, query, mode, toolCallId, toolName)
        }
        "call_finance_api" -> FinanceApiCall(ToolCallParsing.stringOrNull(args, "query"), toolCallId)
        "call_weather_api" -> WeatherApiCall(ToolCallParsing.stringOrNull(args, "query"), toolCallId)
        "call_google_places_api", "call_places_api" ->
            PlacesApiCall(ToolCallParsing.stringOr(args, "query", ""), toolCallId)
        "search_images" -> {
            // The query is looked up under query, then prompt, then text; the first present one
            // wins, and the result may still be null.
            val query = ToolCallParsing.stringOrNull(args, "query")
                ?: ToolCallParsing.stringOrNull(args, "prompt")
                ?: ToolCallParsing.stringOrNull(args, "text")
            ImageSearchCall(query, toolCallId)
        }
        "call_sports_api" -> SportsApiCall(ToolCallParsing.stringOrNull(args, "query"), toolCallId)
        else -> GenericToolCall(toolName, arguments, toolCallId)
    }
}
