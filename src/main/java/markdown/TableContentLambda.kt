/*
 * Fills a table layout from a table node. Case 0 takes a TableRowScope and adds one cell for each
 * header cell in the first row of the first header. Any other case takes a TableBodyScope and
 * appends a new TableRowScope for each row of the first body, with one cell for each body cell.
 * Every cell wraps TableCellContent with the same renderer, options and animation state, using 1
 * for header cells and 2 for body cells. A missing header, row or body leaves the scope unchanged.
 */
package markdown

import mdmodel.MarkdownNode as AstNode
import asttools.filterChildren
import richtext.RichTextScope
import richtext.TableBodyScope
import richtext.TableRowScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions
import styledtext.RichTextStringBuilder

/**
 * Fills a table from a table node: header cells for case 0, body rows otherwise.
 */
class TableContentLambda(
    val astNode: AstNode,
    val renderer: Function4<RichTextScope, AstNode, RichTextStringBuilder, Any?, Int?>?,
    val renderOptions: RichTextRenderOptions,
    val animationState: MarkdownAnimationState,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> {
            val scope = receiver as TableRowScope
            // Only the first matching header node is used, and any later ones are ignored.
            val header = filterChildren(astNode, TablePredicates.isTableHeader).firstOrNull()
            header?.let { tableHeader ->
                val headerRow = filterChildren(tableHeader, TablePredicates.isHeaderRow).firstOrNull()
                headerRow?.let { rowContainer ->
                    val cells = filterChildren(rowContainer, TablePredicates.isHeaderCell)
                    cells.forEach { cell ->
                        scope.addCell(
                            H4.j(
                                1922099480,
                                TableCellContent(cell, renderer, renderOptions, animationState, 1),
                                true
                            )
                        )
                    }
                }
            }
            Unit
        }
        else -> {
            val tableLayout = receiver as TableBodyScope
            val body = filterChildren(astNode, TablePredicates.isTableBody).firstOrNull()
            body?.let { bodyContainer ->
                val rows = filterChildren(bodyContainer, TablePredicates.isBodyRow)
                rows.forEach { row ->
                    val layoutDefinition = tableLayout.rows
                    // Each row scope is filled with its cells before it is added, and a row with
                    // no cells is still added as an empty row.
                    TableRowScope().also { rowScope ->
                        val cells = filterChildren(row, TablePredicates.isBodyCell)
                        cells.forEach { cell ->
                            rowScope.addCell(
                                H4.j(
                                    378371748,
                                    TableCellContent(cell, renderer, renderOptions, animationState, 2),
                                    true
                                )
                            )
                        }
                    }.also { layoutDefinition.add(it) }
                }
            }
            Unit
        }
    }
}
