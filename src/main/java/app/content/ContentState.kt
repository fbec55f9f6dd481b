package app.content

/** The state of one list of the conversation history screen, as the screen draws it ([ConversationState]). */
interface ContentState

/** The row of a history list that a menu or a confirmation is open on. */
typealias PostItem = ItemState
