package app.util

/** Hash steps of the decompiled value classes. */
object ComposeErrors {
    /** One step of a field-by-field hash: ([acc] + the float's hash) * [multiplier]. */
    @JvmStatic
    fun mixHash(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
