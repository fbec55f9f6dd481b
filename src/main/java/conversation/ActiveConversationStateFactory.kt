package conversation

/** The graph's factory of the active conversation's state; its product is not in the build yet. */
object ActiveConversationStateFactory : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the active conversation state is not in the build yet")
}
