package app.stats

/** What a stats table's first header cell shows. */
sealed interface StatState
