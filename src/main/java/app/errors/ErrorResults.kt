package app.errors

import result.Failure

/** A failed result that carries [message], both as its text and as its exception's. */
fun createErrorResult(message: String): Failure = Failure(message, IllegalStateException(message))
