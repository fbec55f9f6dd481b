package app.conversations

import app.model.ConversationRef

/** The chat side that opens a conversation and owns the conversation list's router. */
interface ConversationSelector {
    val router: ConversationListRouter

    /** Opens [conversationId]; [temporary] opens it as a temporary chat. */
    fun selectConversation(conversationId: ConversationRef, temporary: Boolean)
}
