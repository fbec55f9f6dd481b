package outcome

/** The result of a call that can fail: [Success] with its value, or [Failure] with the cause. */
sealed interface Outcome<out T>
