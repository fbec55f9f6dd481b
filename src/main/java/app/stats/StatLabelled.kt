package app.stats

/** The table's title is [label]. */
data class StatLabelled(val label: String) : StatState
