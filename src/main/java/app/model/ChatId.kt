package app.model

/** The history list names a conversation's id this way. */
typealias ChatId = ConversationId
