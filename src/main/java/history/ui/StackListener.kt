package history.ui

/**
 * kind only tags the caller. The callback ignores both stacks.
 */
class StackListener(val kind: Int) : (List<Config>, List<Config>) -> kotlin.Unit {
    // Nothing to do once the navigation has completed.
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>
    ) {
    }
}
