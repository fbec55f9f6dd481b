package app.content

/** An event without data, sent by `CallbackLambda` kind 1 to its callback. */
object ConnectionState
