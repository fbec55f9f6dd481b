package re

import logging.LogSink
import logging.Logger2

/** Entry to the log registry [Logger2] under another name. */
object Loggers {
    @JvmStatic
    fun forLevel(level: LogLevel): List<LogSink>? = Logger2.sinksFor(level)
}
