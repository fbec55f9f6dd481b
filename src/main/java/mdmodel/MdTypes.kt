/*
 * Declares the kinds a MarkdownNode carries: objects for kinds with no data, and data classes for
 * kinds that keep fields, so nodes of the same kind with equal fields compare equal. MdCustomBlock
 * and MdCustomNode hold the commonmark node object itself, so their equality follows that node's
 * equals.
 */
package mdmodel

import mdtypes.MarkdownType
import org.commonmark.node.CustomBlock
import org.commonmark.node.Node

// The kinds of the app's markdown model, one for each source node kind.
object MdDocument : MarkdownType
object MdBlockQuote : MarkdownType
object MdHardLineBreak : MarkdownType
object MdSoftLineBreak : MarkdownType
object MdThematicBreak : MarkdownType
object MdListItem : MarkdownType
object MdParagraph : MarkdownType
object MdTable : MarkdownType
object MdTableHead : MarkdownType
object MdTableBody : MarkdownType
object MdTableRow : MarkdownType
data class MdBulletList(val marker: String?) : MarkdownType
data class MdCode(val literal: String) : MarkdownType
data class MdEmphasis(val delimiter: String?) : MarkdownType
data class MdStrongEmphasis(val delimiter: String?) : MarkdownType
data class MdStrikethrough(val delimiter: String?) : MarkdownType
data class MdFencedCodeBlock(
    val fenceCharacter: String?, val fenceLength: Int, val info: String?, val fenceIndent: Int, val literal: String?,
) : MarkdownType
data class MdIndentedCodeBlock(val literal: String?) : MarkdownType
data class MdHeading(val level: Int) : MarkdownType
data class MdHtmlInline(val literal: String?) : MarkdownType
data class MdHtmlBlock(val literal: String?) : MarkdownType
/**
 * MdImage takes title before destination while MdLink takes destination first, so positional calls
 * must follow each class's own order.
 */
data class MdImage(val title: String, val destination: String) : MarkdownType
data class MdLink(val destination: String?, val title: String) : MarkdownType
data class MdLinkReference(val label: String?, val destination: String?, val title: String) : MarkdownType
data class MdOrderedList(val startNumber: Int, val delimiter: String?) : MarkdownType
data class MdText(val literal: String?) : MarkdownType
data class MdRawBlock(val content: String) : MarkdownType
data class MdRawInline(val content: String) : MarkdownType
/**
 * isHeader is what TablePredicates uses to tell header cells from body cells.
 */
data class MdTableCell(val isHeader: Boolean, val alignment: MdCellAlignment) : MarkdownType
/**
 * Keeps both the typed payload and the block's raw source text.
 */
data class MdToolCall(val payload: ToolPayload, val source: String) : MarkdownType
data class MdBlockTag(val tag: MdTag, val source: String) : MarkdownType
/**
 * content is the same object as tag; because it is not a constructor property, it takes no part in
 * equals, hashCode or copy.
 */
data class MdInlineTag(val tag: MdTag, val source: String) : MarkdownType {
    /** The tag, as the renderer reads it. */
    val content: MdTag get() = tag
}
/** A bare web address drawn as a link to itself. */
data class MdAutoLink(val destination: String) : MarkdownType
data class MdCustomBlock(val node: CustomBlock) : MarkdownType
data class MdCustomNode(val node: Node) : MarkdownType

/**
 * Matches, by name, the three commonmark TableCell.Alignment values that AlignmentMapping gives
 * branches 1 to 3.
 */
enum class MdCellAlignment { LEFT, CENTER, RIGHT }
