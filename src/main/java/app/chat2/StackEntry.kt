package app.chat2

/**
 * A page of the conversation component's stack: the companion is the home page (prompt
 * suggestions), [FlowCollector2] the chat page with the message list.
 */
sealed interface StackEntry {
    companion object Home : StackEntry {
        override fun toString(): String = "Home"
    }
}

/** The chat page of the conversation stack. */
object FlowCollector2 : StackEntry {
    override fun toString(): String = "Chat"
}
