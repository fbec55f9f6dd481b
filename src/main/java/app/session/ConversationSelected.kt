package app.session

/** The conversation [source] was deleted from a history list (sent whether or not the delete succeeded). */
data class ConversationSelected(val source: ConversationId) : SessionEvent
