/*
 * Sends log lines, errors and crashes through CrashReporter, Logger2 and CrashHandler, then reads
 * the files under files/crashlytics. Writes happen on the reports' worker, so each test calls
 * drain before reading. Error-level entries land in log.txt ending in "<tag> <message>" and their
 * exceptions in non_fatals.txt, while debug messages are left out. CrashHandler stores a view dump
 * key and passes the crash to the wrapped handler, or rethrows it when none is wrapped.
 */
package app.core

import ai.x.grom.GrokApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.x.logger.NonFatalError
import java.io.File
import logging.Logger2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Log lines, exceptions and crashes reach the crash reports kept on the device. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Folder holding the reports; the tests read log.txt, non_fatals.txt and keys.txt from it.
     */
    private val dir = File(app.filesDir, "crashlytics")

    /** Waits until the reports' worker has written everything submitted before. */
    private fun drain() {
        val done = CountDownLatch(1)
        FirebaseCrashlytics.getInstance().a.o.a.a(Runnable { done.countDown() })
        // Fails the test if the marker has not run within 5 s.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun errorsAreLoggedAndTheirExceptionsRecorded() {
        CrashReporter.logError("Chat", "send failed", IllegalStateException("offline"))
        CrashReporter.logDebugMessage("not forwarded")
        // With a null first argument no "tag=" entry is written, while the third argument appears
        // as "message=".
        CrashReporter.recordNonFatal(null, NonFatalError("bad state"), "at x.y")
        drain()
        val log = File(dir, "log.txt").readLines()
        // Matched by the line's ending, since each log line has a prefix before the tag.
        assertTrue(log.any { it.endsWith(" Chat send failed") })
        assertFalse(log.any { it.contains("not forwarded") })
        val nonFatals = File(dir, "non_fatals.txt").readText()
        assertTrue(nonFatals.contains("java.lang.IllegalStateException: offline"))
        assertTrue(nonFatals.contains("NonFatalError: bad state"))
        assertTrue(nonFatals.contains("message=at x.y"))
        assertFalse(nonFatals.contains("tag="))
    }

    @Test
    fun theAppsWarningsAndErrorsReachTheCrashReportsFromTheStart() {
        // A debug line, which must not reach log.txt; the error below adds a line and records its
        // exception.
        Logger2.d("Chat", null) { "draft saved" }
        Logger2.error("Upload", IllegalStateException("disk full")) { "photo not sent" }
        drain()
        val log = File(dir, "log.txt").readLines()
        assertTrue(log.any { it.endsWith(" Upload photo not sent") })
        assertFalse(log.any { it.contains("draft saved") })
        assertTrue(File(dir, "non_fatals.txt").readText().contains("java.lang.IllegalStateException: disk full"))
    }

    @Test
    fun crashGoesToTheWrappedHandlerAfterTheViewDumpIsKept() {
        var handled: Throwable? = null
        val crash = RuntimeException("crash")
        // The lambda is the wrapped handler and keeps the throwable it receives.
        CrashHandler(app) { _, e -> handled = e }.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handled)
        drain()
        // The view dump is stored as a key line "view_dump=…" in keys.txt.
        assertTrue(File(dir, "keys.txt").readLines().any { it.startsWith("view_dump=") })
    }

    @Test
    fun crashWithoutAnyOtherHandlerIsRethrown() {
        // The start installs the handler as the default one; with nothing wrapped it must not call itself.
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        // Application start has already installed a CrashHandler as the default handler.
        assertTrue(saved is CrashHandler)
        // A handler with nothing wrapped.
        val handler = CrashHandler(app, null)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        try {
            val crash = Error("fatal")
            // runCatching catches what the handler throws; it must be the same Error object.
            val thrown = runCatching { handler.uncaughtException(Thread.currentThread(), crash) }.exceptionOrNull()
            assertSame(crash, thrown)
        } finally {
            // Restores the app's handler so later tests run with it.
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
    }
}
