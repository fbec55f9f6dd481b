package logging

/** The app's log registry: lines below [minLevel] are dropped. */
object Logger2 {

    @JvmStatic
    @Volatile
    var minLevel: LogLevel = LogLevel.Debug

    /** Extra sinks registered by level, beside the default one of each level. */
    @JvmField
    val registry: LinkedHashMap<LogLevel, MutableList<LogSink>> = LinkedHashMap()

    /** The sinks of [level], or null when nothing is logged at that level: [sinksFor] under another name. */
    @JvmStatic
    fun log(level: LogLevel): List<LogSink>? = sinksFor(level)

    /** The sinks writing at [level], or null when that level is switched off. */
    @JvmStatic
    fun sinksFor(level: LogLevel): List<LogSink>? =
        if (level.ordinal >= minLevel.ordinal) listOf(LogSink(level, reports = true)) + registry[level].orEmpty() else null

    /** The logger library's sinks installed at the start (crash reporting), each once. */
    private val reporters = java.util.concurrent.CopyOnWriteArraySet<com.x.logger.LogSink>()

    /** Installs [sink]: from now on it gets the lines at or above its own level. */
    @JvmStatic
    fun install(sink: com.x.logger.LogSink) {
        reporters.add(sink)
    }

    /**
     * Hands a written line to the installed sinks that take [level]: an error with its throwable,
     * a warning with its exception, lower levels as debug messages. The reports are kept in the
     * application's files, so nothing is reported while there is no application.
     */
    @JvmStatic
    fun report(level: LogLevel, tag: String?, message: String, throwable: Throwable?) {
        if (reporters.isEmpty() || android.app.ActivityThread.currentApplication() == null) return
        val sinkLevel = com.x.logger.LogLevel.valueOf(level.name)
        for (sink in reporters) {
            if (sinkLevel < sink.level) continue
            when (level) {
                LogLevel.Error -> sink.logError(tag, message, throwable)
                LogLevel.Warn -> sink.logWarning(throwable as? Exception, tag, message)
                else -> sink.logDebugMessage(message)
            }
        }
    }

    /** Logs [throwable] at Error under [tag]. */
    @JvmStatic
    fun b(tag: String?, throwable: Throwable?) = deferredError(tag, throwable) { throwable?.toString() ?: "error" }

    /** Logs an error; [message] is only built when errors are logged. */
    @JvmStatic
    fun deferredError(tag: String?, throwable: Throwable?, message: () -> String) {
        sinksFor(LogLevel.Error)?.forEach { it.log(tag, message(), throwable) }
    }

    /** Logs a debug line; [message] is only built when debug lines are logged. */
    @JvmStatic
    fun d(tag: String?, throwable: Throwable?, message: () -> String) {
        sinksFor(LogLevel.Debug)?.forEach { it.log(tag, message(), throwable) }
    }

    /** Logs at Debug with [attributes] after the message; [message] is only built when Debug is logged. */
    @JvmStatic
    fun log(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) {
        sinksFor(LogLevel.Debug)?.forEach {
            it.log(tag, if (attributes.isNullOrEmpty()) message() else message() + " " + attributes, throwable)
        }
    }

    /** Same as [sinksFor], under the name some callers use. */
    @JvmStatic
    fun loggersFor(level: LogLevel): List<LogSink>? = sinksFor(level)

    /** Same as [sinksFor], under the name the sign-in service uses. */
    @JvmStatic
    fun writersFor(level: LogLevel): List<LogSink>? = sinksFor(level)

    /** Same as [sinksFor], under the name the credential store uses. */
    @JvmStatic
    fun writers(level: LogLevel): List<LogSink>? = sinksFor(level)

    /** Logs [throwable] at Error; [message] is only built when errors are logged. */
    @JvmStatic
    fun logThrowable(tag: String?, throwable: Throwable?, message: () -> String) = deferredError(tag, throwable, message)

    /** Logs at Error with [attributes] after the message; [message] is only built when errors are logged. */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) {
        sinksFor(LogLevel.Error)?.forEach {
            it.log(tag, if (attributes.isNullOrEmpty()) message() else message() + " " + attributes, throwable)
        }
    }

    /** Logs an error; [message] is only built when errors are logged. */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: () -> String) = deferredError(tag, throwable, message)

    /** Logs a warning with [attributes] after the message; [message] is only built when warnings are logged. */
    @JvmStatic
    fun warn(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) {
        sinksFor(LogLevel.Warn)?.forEach {
            it.log(tag, if (attributes.isNullOrEmpty()) message() else message() + " " + attributes, throwable)
        }
    }

    /** Logs [throwable] at Error; [message] is only built when errors are logged. */
    @JvmStatic
    fun exception(tag: String?, throwable: Throwable?, message: () -> String) = deferredError(tag, throwable, message)

    /** Logs a warning, as [warn] does. */
    @JvmStatic
    fun warning(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        warn(tag, throwable, attributes, message)

    /** Logs at Error, as [error] with attributes does. */
    @JvmStatic
    fun logError(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        error(tag, throwable, attributes, message)

    /** Logs at Error with [attributes], as [error] does, under the short name some callers use. */
    @JvmStatic
    fun e(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        error(tag, throwable, attributes, message)

    /**
     * Logs a failure at Error under [nameOverride]; [lazyMessage] (a supplier of the text) is only
     * invoked when errors are logged.
     */
    @JvmStatic
    fun log(nameOverride: String?, throwable: Throwable?, lazyMessage: Function0<*>) {
        sinksFor(LogLevel.Error)?.forEach { it.log(nameOverride, lazyMessage().toString(), throwable) }
    }

    /** The sinks that log at [level], or null when none does. */
    @JvmStatic
    fun loggers(level: LogLevel): List<LogSink>? = sinksFor(level)

    /** Same as [log], under the name some callers use: at Debug, [message] only built when Debug is logged. */
    @JvmStatic
    fun logMessage(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
        log(tag, throwable, attributes, message)
}
