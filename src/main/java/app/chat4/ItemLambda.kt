package app.chat4

/** A text from a response for the chat page: a citation's address to open, or, with [share], a response's address to share. */
data class ItemLambda(val text: String, val share: Boolean = false)
