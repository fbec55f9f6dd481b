package logging

/** The app's log registry: lines below [minLevel] are dropped. */
object Logger2 {

    @JvmStatic
    @Volatile
    var minLevel: LogLevel = LogLevel.Debug

    /** Extra sinks registered by level, beside the default one of each level. */
    @JvmField
    val registry: LinkedHashMap<LogLevel, MutableList<LogSink>> = LinkedHashMap()

    /** The sinks writing at [level], or null when that level is switched off. */
    @JvmStatic
    fun sinksFor(level: LogLevel): List<LogSink>? =
        if (level.ordinal >= minLevel.ordinal) listOf(LogSink(level)) + registry[level].orEmpty() else null

    /** Logs an error; [message] is only built when errors are logged. */
    @JvmStatic
    fun deferredError(tag: String?, throwable: Throwable?, message: () -> String) {
        sinksFor(LogLevel.Error)?.forEach { it.log(tag, message(), throwable) }
    }
}
