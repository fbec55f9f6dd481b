package retry

/** Delays between retries: 1 s, then doubled each time, at most 8 s. */
class RetryBackoff(
    private val initialMillis: Long = 1_000,
    private val maxMillis: Long = 8_000,
) {
    private var next = initialMillis

    /** The delay before the next retry; each call doubles the one after it. */
    fun nextDelayMillis(): Long {
        val current = next
        next = (next * 2).coerceAtMost(maxMillis)
        return current
    }
}
