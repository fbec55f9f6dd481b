package screens

/** The feed screen of one media source (a feed or a profile), by its id. */
data class SourceConfig(val sourceId: String, val isRoot: Boolean)
