package app.content

/** An event without data, sent by `CallbackLambda` kind 3 to its callback. */
object SuggestionRepository
