package app.conversation

/** The history screen names a conversation's id from here; it is the back end's [conversation.ConversationId]. */
typealias ConversationId = conversation.ConversationId
