package app.chat2

/** The prompt input's session of a conversation screen: [reset] empties the input. */
fun interface ChatSession {
    fun reset()
}
