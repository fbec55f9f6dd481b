package app.logging

import logging.Logger2 as Logs

/** The app's logger as the components call it: debug lines and errors by tag. */
object Logger {
    fun debug(tag: String?, message: () -> String) = Logs.d(tag, null, message)

    fun error(tag: String?, throwable: Throwable?, message: () -> String) = Logs.deferredError(tag, throwable, message)

    /** A debug line under [tag]. */
    @JvmStatic
    fun d(tag: String?, message: String) = Logs.d(tag, null) { message }

    /** A warning under [tag]. */
    @JvmStatic
    fun w(tag: String?, message: String) = Logs.warn(tag, null, null) { message }
}
