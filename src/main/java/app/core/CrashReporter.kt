/*
 * Sends the logger's output to Crashlytics. Errors, exceptions and warnings each become a log line
 * of tag and message, followed by a recorded throwable when one is given. Non-fatals are recorded
 * with their tag and stack trace as keys, and debug messages are dropped.
 */
package app.core

import Db.q
import Db.s_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.init.HashCombiner
import com.x.logger.NonFatalError
import com.x.logger.LogLevel
import com.x.logger.LogSink
import java.util.HashMap

object CrashReporter : LogSink {
    override val level = LogLevel.Debug

    override fun logDebugMessage(message: String) {
        // Debug messages are not forwarded to crash reporting
    }

    /**
     * logError, logException and logWarning have the same body. Each passes tag, a space and
     * message to HashCombiner.concat, submits the result stamped with the current time less
     * core.d, and then passes a non-null exception to FirebaseCrashlytics's a.
     */
    override fun logError(tag: String?, message: String, exception: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val line = HashCombiner.concat(tag, " ", message)
        val core = crashlytics.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(s_2(core, timestamp, line))
        exception?.let {
            FirebaseCrashlytics.getInstance().a(it)
        }
    }

    override fun logException(exception: Exception?, tag: String?, message: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val line = HashCombiner.concat(tag, " ", message)
        val core = crashlytics.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(s_2(core, timestamp, line))
        exception?.let {
            FirebaseCrashlytics.getInstance().a(it)
        }
    }

    override fun logWarning(exception: Exception?, tag: String?, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val line = HashCombiner.concat(tag, " ", message)
        val core = crashlytics.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(s_2(core, timestamp, line))
        exception?.let {
            FirebaseCrashlytics.getInstance().a(it)
        }
    }

    /**
     * Only non-null arguments become keys, so a call with both tag and stackTrace null submits an
     * empty map. The stack trace is stored under the key "message". The throwable is passed to q
     * as given, even when null.
     */
    override fun recordNonFatal(tag: String?, throwable: NonFatalError?, stackTrace: String?) {
        val keyValues = HashMap<String, String>()
        tag?.let { keyValues["tag"] = it }
        stackTrace?.let { keyValues["message"] = it }

        val core = FirebaseCrashlytics.getInstance().a
        core.o.a.a(q(core, throwable, keyValues, 1))
    }
}
