package app.model

/** A cloned or opened conversation's id. */
typealias ConversationRef = ConversationId
