package app.conversations

/** What the conversation list is asked to do. */
enum class ConversationListEvent {
    /** Load the list again from the back end. */
    Refresh,
}
