package logging

/**
 * Writes the lines of one level; obtained from [Logger2.sinksFor]. With [reports] the line also
 * goes to the logger library's sinks installed at the start ([Logger2.install]); only the default
 * sink of a level reports, so a line is reported once.
 */
class LogSink(val level: LogLevel, private val tagPrefix: String = "", private val reports: Boolean = false) {

    fun log(tag: String?, message: String?, throwable: Throwable?) {
        val t = tagPrefix + (tag ?: "Grok")
        val text = message.orEmpty()
        val line = if (throwable != null) text + '\n' + throwable.stackTraceToString() else text
        try {
            android.util.Log.println(level.priority, t, line)
        } catch (e: UnsatisfiedLinkError) {
            // Plain JVM without the Android runtime: write the line to stderr instead.
            System.err.println("${level.name.first()}/$t: $line")
        }
        if (reports) Logger2.report(level, t, text, throwable)
    }

    fun debug(tag: String?, message: String?, throwable: Throwable?) = log(tag, message, throwable)

    /** The same line with the throwable first, as the satisfaction flow writes it. */
    fun log(throwable: Throwable?, tag: String?, message: String) = log(tag, message, throwable)

    /** A debug-style line: tag, message, throwable. */
    fun d(tag: String?, message: String?, throwable: Throwable?) = log(tag, message, throwable)

    /** An error-style line with the throwable first. */
    fun e(throwable: Throwable?, tag: String?, message: String) = log(tag, message, throwable)

    /** A warning-style line with the throwable first. */
    fun warn(throwable: Throwable?, tag: String?, message: String) = log(tag, message, throwable)

    /** An info-style line with the throwable first. */
    fun info(throwable: Throwable?, tag: String?, message: String) = log(tag, message, throwable)
}
