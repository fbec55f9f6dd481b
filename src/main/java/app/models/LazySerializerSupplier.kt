package app.models

/**
 * A merged class of `() -> Any?` lambdas told apart by [kind]. Only kind 20 is called in this
 * tree: the value and the maximum of a scroll range that does not scroll, 0.
 */
class LazySerializerSupplier(private val kind: Int) : () -> Float {
    override fun invoke(): Float = when (kind) {
        20 -> 0.0f
        else -> throw IllegalArgumentException("no supplier of kind $kind in this tree")
    }
}
