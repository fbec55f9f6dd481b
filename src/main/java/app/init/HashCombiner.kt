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
}
