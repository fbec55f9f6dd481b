package app.feed.stack

import screens.SingleMediaConfig

// Pushes the config unless it is already on top of the stack.
class RemoveArgsFromStack(
    @JvmField val config: SingleMediaConfig,
    @JvmField val variant: Int
) : (List<Any>) -> List<Any> {
    override fun invoke(p0: List<Any>): List<Any> {
        val stack = p0
        // This compares with equals, so only an equal config already on top counts as a duplicate.
        // An empty stack gets the config pushed: [] becomes [config].
        return if (stack.lastOrNull() != config) {
            stack + config
        } else {
            stack
        }
    }
}
