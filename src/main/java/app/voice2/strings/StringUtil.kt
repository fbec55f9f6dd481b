package app.voice2.strings

/** Steps of the hash codes written out in the Java value classes. */
object StringUtil {
    /** Adds [value]'s hash to [hash], then multiplies by [multiplier]. */
    @JvmStatic
    fun mixLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
