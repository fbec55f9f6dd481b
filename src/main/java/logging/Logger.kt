package logging

/** Second entry to the log registry [Logger2]. */
object Logger {

    @JvmStatic
    fun sinksFor(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: () -> String) =
        Logger2.deferredError(tag, throwable, message)
}
