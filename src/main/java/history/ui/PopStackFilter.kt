/*
 * Drops the top config from a stack, but returns a stack of one or zero entries unchanged.
 */
package history.ui

object PopStackFilter : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) =
        stack.takeIf { it.size > 1 }
            ?.let { filtered -> filtered.dropLast(1) }
            ?: stack
}
