package conversation

/** The graph's factory of the active conversation's state: a new chat state on each call. */
object ActiveConversationStateFactory : nf.c_2 {
    override fun get(): Any? = app.chat4.ChatState()
}
