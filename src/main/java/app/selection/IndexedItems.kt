package app.selection

/** The list [items] with the item at [index] selected. */
data class IndexedItems(val index: Int, val items: List<*>)
