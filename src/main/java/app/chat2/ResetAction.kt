package app.chat2

/** The completion of the page change made after a conversation is reloaded; the reload has been asked for by then, so nothing follows. */
class ResetAction(private val variant: Int) : (List<StackEntry>, List<StackEntry>) -> Unit {
    override fun invoke(newPages: List<StackEntry>, oldPages: List<StackEntry>) = Unit

    override fun toString(): String = "ResetAction($variant)"
}
