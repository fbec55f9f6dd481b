package app.backoff

/**
 * Exponential backoff between attempts: the first delay is [initialMillis], each later one is
 * [factor] times the one before, capped at [maxMillis].
 */
class Backoff(
    private val initialMillis: Long = 1_000L,
    private val factor: Double = 2.0,
    private val maxMillis: Long = 30_000L,
) {
    private var next = initialMillis

    /** The delay before the next attempt, in milliseconds. */
    fun nextDelay(): Long {
        val current = next
        next = (current * factor).toLong().coerceAtMost(maxMillis)
        return current
    }
}
