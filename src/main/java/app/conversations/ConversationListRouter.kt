package app.conversations

/** Takes the conversation list's events. */
fun interface ConversationListRouter {
    fun dispatch(event: ConversationListEvent, action: ConversationListAction)
}
