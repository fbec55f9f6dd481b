// Stand-in for the logger library's LogSink (the maker's, not served here): where the logger hands
// the lines at or above [level], the exceptions and the non-fatal errors.
package com.x.logger

interface LogSink {
    val level: LogLevel

    fun logDebugMessage(message: String)

    fun logError(tag: String?, message: String, exception: Throwable?)

    fun logException(exception: Exception?, tag: String?, message: String)

    fun logWarning(exception: Exception?, tag: String?, message: String?)

    fun recordNonFatal(tag: String?, throwable: NonFatalError?, stackTrace: String?)
}
