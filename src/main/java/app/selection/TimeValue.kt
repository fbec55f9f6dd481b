package app.selection

/** The item at [index] of [items] was chosen. */
data class TimeValue(val index: Int, val items: List<*>)
