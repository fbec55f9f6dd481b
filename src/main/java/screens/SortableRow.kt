package screens

/** A row of a screen's list, ordered by its [sortKey]. */
interface SortableRow {
    val sortKey: Comparable<*>?
}
