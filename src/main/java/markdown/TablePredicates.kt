/*
 * Tests a markdown node's kind for each part of a table; the two row tests are identical, so
 * whether a row is a header or body row depends on where it is found.
 */
package markdown

import mdmodel.MarkdownNode
import mdmodel.MdTableBody
import mdmodel.MdTableCell
import mdmodel.MdTableHead
import mdmodel.MdTableRow

/** Which children of a table node are its header, body, rows and cells. */
object TablePredicates {
    val isTableHeader: (MarkdownNode) -> Boolean = { it.type is MdTableHead }
    val isHeaderRow: (MarkdownNode) -> Boolean = { it.type is MdTableRow }
    /**
     * A node that is not a cell gives null here and fails both cell tests.
     */
    val isHeaderCell: (MarkdownNode) -> Boolean = { (it.type as? MdTableCell)?.isHeader == true }
    val isTableBody: (MarkdownNode) -> Boolean = { it.type is MdTableBody }
    val isBodyRow: (MarkdownNode) -> Boolean = { it.type is MdTableRow }
    val isBodyCell: (MarkdownNode) -> Boolean = { (it.type as? MdTableCell)?.isHeader == false }
}
