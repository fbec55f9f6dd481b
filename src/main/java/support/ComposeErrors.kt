package support

/** String building helpers of the decompiled Java classes. */
object ComposeErrors {
    /** A builder holding [first], [second] and [third], for the caller to append more. */
    @JvmStatic
    fun concat(first: String, second: String?, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)
}
