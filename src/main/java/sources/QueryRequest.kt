package sources

/** A media post whose video is generated from the prompt [value]. */
data class QueryRequest(val value: String) : MediaSource
