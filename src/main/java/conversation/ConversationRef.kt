package conversation

/** A conversation's id, under the name the history list's files use. */
typealias ConversationRef = ConversationId
