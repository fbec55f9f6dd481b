// The markdown table nodes are commonmark-java's GFM tables extension (org.commonmark.ext.gfm.tables).
package tables

typealias TableBlockNode = org.commonmark.ext.gfm.tables.TableBlock
typealias TableHeadNode = org.commonmark.ext.gfm.tables.TableHead
typealias TableBodyNode = org.commonmark.ext.gfm.tables.TableBody
typealias TableRowNode = org.commonmark.ext.gfm.tables.TableRow
typealias TableCellNode = org.commonmark.ext.gfm.tables.TableCell
