package app.compose.lambdas

/** Small helpers of the decompiled data classes (hashCode, toString) and lists. */
object RememberHelper {
    /** One step of a data class hash: ([acc] + [value]) * [multiplier]. */
    @JvmStatic
    fun hashCombine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun closeWith(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends the four parts to [builder] and returns the text. */
    @JvmStatic
    fun finishBuilder(builder: StringBuilder, a: Any?, b: String, c: Any?, d: String): String =
        builder.append(a).append(b).append(c).append(d).toString()

    /** The element at [index] of [list]. */
    @JvmStatic
    fun getAt(index: Int, list: List<*>): Any? = list[index]

    /** An IllegalStateException with [message]. */
    @JvmStatic
    fun newException(message: String): IllegalStateException = IllegalStateException(message)
}
