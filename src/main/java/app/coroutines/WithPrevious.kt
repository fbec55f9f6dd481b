package app.coroutines

/** A flow value with the one before it: [previous] is null for the first value. */
data class WithPrevious<out T>(val previous: T?, val current: T)
