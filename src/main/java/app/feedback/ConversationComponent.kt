package app.feedback

/** The remote configuration's entries under the name the satisfaction survey reads them by. */
typealias ConversationComponent = ConfigKey
