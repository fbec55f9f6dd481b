package app.conversations

/** Where a conversation-list event came from ([source] as the caller numbers it). */
data class ConversationListAction(val source: Int)
