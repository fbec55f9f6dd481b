package app.conversation

/** The user's conversations on the back end, under the name the chat controller imports. */
typealias ConversationRepository = app.dorvotra.ConversationRepository
