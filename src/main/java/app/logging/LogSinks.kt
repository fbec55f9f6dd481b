package app.logging

import app.errors.ErrorCode
import logging.LogSink

/** The app's log lines by level, and its non-fatal errors reported under a code. */
object LogSinks {
    /** The sinks writing [level]'s lines, or null when none does. */
    fun sinksFor(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)

    /** Reports [error] in [tag] as a non-fatal error under [code] (the attribute `error_code`). */
    fun logError(tag: String, error: Throwable, code: ErrorCode) =
        Logger2.logError(tag, error, mapOf("error_code" to code.value)) { error.message ?: error.toString() }
}
