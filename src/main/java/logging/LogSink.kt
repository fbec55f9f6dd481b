package logging

/** Writes the lines of one level; obtained from [Logger2.sinksFor]. */
class LogSink(val level: LogLevel, private val tagPrefix: String = "") {

    fun log(tag: String?, message: String?, throwable: Throwable?) {
        val t = tagPrefix + (tag ?: "Grok")
        val text = message.orEmpty()
        if (throwable != null) {
            android.util.Log.println(level.priority, t, text + '\n' + android.util.Log.getStackTraceString(throwable))
        } else {
            android.util.Log.println(level.priority, t, text)
        }
    }

    fun debug(tag: String?, message: String?, throwable: Throwable?) = log(tag, message, throwable)
}
