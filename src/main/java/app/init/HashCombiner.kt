package app.init

/** One step of a field-by-field hash: adds the value's hash to the running result, then multiplies. */
object HashCombiner {
    /** Returns (result + hash of [value]) * [multiplier]; a null value hashes to 0. */
    @JvmStatic
    fun combine(result: Int, multiplier: Int, value: Any?): Int = (result + (value?.hashCode() ?: 0)) * multiplier

    /** Returns (result + hash of [value]) * [multiplier], with Boolean.hashCode (1231 or 1237). */
    @JvmStatic
    fun combine(result: Int, multiplier: Int, value: Boolean): Int = (result + value.hashCode()) * multiplier

    /** Same as [combine] for a Boolean, under the name the Java value classes call. */
    @JvmStatic
    fun mixBoolean(result: Int, multiplier: Int, value: Boolean): Int = combine(result, multiplier, value)

    /** A new random id for one request; [label] names where the id is asked for and is not part of it. */
    @JvmStatic
    fun newId(label: String): String = java.util.UUID.randomUUID().toString()

    /** [first], [separator] and [second] joined into one string. */
    @JvmStatic
    fun join(first: String, separator: String, second: String): String = first + separator + second

    /** [first], [separator] and [second] in one string; a null part reads "null". */
    @JvmStatic
    fun concat(first: String?, separator: String, second: String?): String = "$first$separator$second"

    /** [first] followed by [second]; a null part reads "null". */
    @JvmStatic
    fun concat(first: String?, second: String?): String = "$first$second"

    /** A builder that starts with the five parts, for a data class's toString. */
    @JvmStatic
    fun startBuilder(a: String, b: String?, c: String, d: String?, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)
}
