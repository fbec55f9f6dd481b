package app.chat4

/** A text from a response's card (a citation's address) for the chat page to open. */
data class ItemLambda(val text: String)
