package app.media

/** Where a file of a conversation is kept: the file's [id], its [conversationId] and the [key] it is stored under. */
data class ConversationId(val id: String, val conversationId: String, val key: String)
