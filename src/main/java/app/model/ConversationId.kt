package app.model

/** The back end's id of a conversation. */
data class ConversationId(val id: String)
