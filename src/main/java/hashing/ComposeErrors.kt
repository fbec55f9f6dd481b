package hashing

/** The data-class hash step that the decompiled hashCode bodies call. */
object ComposeErrors {
    /** Adds [value]'s hash to [acc] and multiplies by [multiplier]: `(acc + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun combineHash(acc: Int, multiplier: Int, value: Any?): Int = (acc + value.hashCode()) * multiplier
}
