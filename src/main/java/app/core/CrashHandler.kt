package app.core

import Db.q
import Db.s_2
import ai.x.grom.GrokApplication
import android.os.Build
import app.util.dumpWindowViews

class CrashHandler(
    val application: GrokApplication,
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    /**
     * Falls back to the wrapped handler, then the current default one, and rethrows only when
     * neither exists.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // On API 35, attach a dump of the window views to the crash report before delegating
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.VANILLA_ICE_CREAM &&
            (e is RuntimeException || e.cause is IllegalStateException)
        ) {
            // The same dump is recorded twice: as the "view_dump" key and as a timestamped log
            // line.
            val viewDump = dumpWindowViews(application)
            val core = B9.i_2.y().a
            core.o.a.a(q(core, "view_dump", viewDump, 0))
            val logCore = B9.i_2.y().a
            val timestamp = System.currentTimeMillis() - logCore.d
            logCore.o.a.a(s_2(logCore, timestamp, viewDump))
        }

        (defaultHandler ?: Thread.getDefaultUncaughtExceptionHandler() ?: throw e)
            .uncaughtException(t, e)
    }
}
