package app.conversation

/** The id of a conversation on the back end. */
data class ConversationRef(val id: String)
