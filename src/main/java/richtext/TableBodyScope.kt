package richtext

/** Collects a table's body rows, in source order. */
class TableBodyScope {
    val rows: MutableList<TableRowScope> = mutableListOf()
}
