package app.chat2

import kotlinx.coroutines.flow.MutableStateFlow

/** The conversation component's pages, the last one showing. */
class PageStack(initial: StackEntry) {
    val pages = MutableStateFlow(listOf(initial))

    /**
     * Replaces the pages with what [transformer] makes of them (a list of [StackEntry]) and then
     * tells [onComplete] the new and the old pages.
     */
    fun navigate(transformer: (Any?) -> Any?, onComplete: (List<StackEntry>, List<StackEntry>) -> Unit) {
        val old = pages.value
        @Suppress("UNCHECKED_CAST")
        val new = transformer(old) as List<StackEntry>
        pages.value = new
        onComplete(new, old)
    }

    /** The same page change as [navigate], under the name the conversation's reload calls. */
    fun update(transformer: (Any?) -> Any?, onComplete: (List<StackEntry>, List<StackEntry>) -> Unit) =
        navigate(transformer, onComplete)
}
