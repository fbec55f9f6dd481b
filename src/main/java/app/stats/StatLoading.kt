package app.stats

/** The table's title is not known yet. */
data object StatLoading : StatState
