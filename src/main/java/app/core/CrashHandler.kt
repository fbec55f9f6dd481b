/*
 * As an uncaught exception handler, it adds a window view dump to Crashlytics for selected crashes
 * on API 35, then passes the exception on to another handler.
 */
package app.core

import Db.q
import Db.s_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ai.x.grom.GrokApplication
import android.os.Build
import app.util.dumpWindowViews

class CrashHandler(
    val application: GrokApplication,
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    /**
     * The dump is taken only for a RuntimeException or a cause that is an IllegalStateException.
     * Afterwards the exception goes to defaultHandler if one is set, otherwise to the thread
     * default handler unless that is this same object, otherwise e is rethrown. The identity check
     * stops a handler installed as the default from calling itself forever.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // On API 35, attach a dump of the window views to the crash report before delegating
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.VANILLA_ICE_CREAM &&
            (e is RuntimeException || e.cause is IllegalStateException)
        ) {
            // The dump is submitted twice: once under the key "view_dump", and once as a log line
            // stamped with the current time less logCore.d.
            val viewDump = dumpWindowViews(application)
            val core = FirebaseCrashlytics.getInstance().a
            core.o.a.a(q(core, "view_dump", viewDump, 0))
            val logCore = FirebaseCrashlytics.getInstance().a
            val timestamp = System.currentTimeMillis() - logCore.d
            logCore.o.a.a(s_2(logCore, timestamp, viewDump))
        }

        (defaultHandler ?: Thread.getDefaultUncaughtExceptionHandler()?.takeIf { it !== this } ?: throw e)
            .uncaughtException(t, e)
    }
}
