package app.chat2

/** The completion of a page change made before a send; the send goes on by itself, so nothing follows. */
class LoadingState(private val variant: Int) : (List<StackEntry>, List<StackEntry>) -> Unit {
    override fun invoke(newPages: List<StackEntry>, oldPages: List<StackEntry>) = Unit

    override fun toString(): String = "LoadingState($variant)"
}
