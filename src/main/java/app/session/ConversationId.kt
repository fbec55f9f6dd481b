package app.session

/** The history lists name a conversation's id from here; it is the back end's [conversation.ConversationId]. */
typealias ConversationId = conversation.ConversationId
