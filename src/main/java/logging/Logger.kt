package logging

/** Second entry to the log registry [Logger2]. */
object Logger {

    @JvmStatic
    fun sinksFor(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: () -> String) =
        Logger2.deferredError(tag, throwable, message)

    /** The loggers of [level], or null when nothing is logged at that level. */
    @JvmStatic
    fun loggersFor(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)

    /** The writers of [level], or null when nothing is logged at that level. */
    @JvmStatic
    fun writersFor(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)

    /** An error with [attributes] written after the message; the message is built only when errors are logged. */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        Logger2.deferredError(tag, throwable) {
            if (attributes.isNullOrEmpty()) message() else message() + " " + attributes
        }

    /** A debug line; the message is built only when debug lines are logged. */
    @JvmStatic
    fun d(tag: String?, message: () -> String) = Logger2.d(tag, null, message)

    /** An error line without a throwable; the message is built only when errors are logged. */
    @JvmStatic
    fun e(tag: String?, message: () -> String) = Logger2.deferredError(tag, null, message)

    /** A warning with [attributes] written after the message; the message is built only when warnings are logged. */
    @JvmStatic
    fun warn(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        Logger2.warn(tag, throwable, attributes, message)
}
