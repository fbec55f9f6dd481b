package app.errors

import logging.Logger2

/** Logs a failure that the app recovers from (a card that does not decode) at Error level. */
object ErrorLog {
    @JvmStatic
    fun logError(tag: String, error: Throwable) {
        Logger2.error(tag, error) { error.message ?: error.toString() }
    }
}
