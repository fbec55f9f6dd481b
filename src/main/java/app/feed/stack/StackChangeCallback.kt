package app.feed.stack

/**
 * A shared no-op. Its variant field is stored but never read.
 */
class StackChangeCallback(@JvmField val variant: Int) : (List<Any>, List<Any>) -> Unit {
    override fun invoke(newStack: List<Any>, oldStack: List<Any>) {
        // The navigation result is ignored.
    }
}
