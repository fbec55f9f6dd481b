package outcome

/** The result of a call that can fail: [Success] with its value, or [Failure] with the cause. */
sealed interface Outcome<out T> {
    /** The cause of a [Failure]; null for a [Success]. */
    fun errorOrNull(): Throwable? = (this as? Failure)?.throwable
}
