package app.highlights

/** A story-format message read back: the story's title and the query that followed the article. */
data class MessageSource(
    val title: String,
    val query: String,
)
