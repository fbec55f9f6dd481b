package app.content

/** The suggestions were asked for. */
object SuggestionRepository
