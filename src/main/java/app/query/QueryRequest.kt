package app.query

/** A media container to be made on the server from a text prompt. */
data class QueryRequest(val text: String)
