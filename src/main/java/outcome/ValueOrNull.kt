package outcome

/** The value of a [Success]; null for a [Failure]. */
fun <T> Outcome<T>.valueOrNull(): T? = (this as? Success<T>)?.value
