package app.errors

/** The number a non-fatal error is reported under, telling apart the failures of one place. */
data class ErrorCode(val value: Int)
