package callbacks

/** A click handler that runs [target] (kind 3, the only kind built: a `() -> Unit`). */
class ClickCallback(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        require(kind == 3) { "Unknown kind $kind" }
        (target as () -> Any?).invoke()
    }
}
