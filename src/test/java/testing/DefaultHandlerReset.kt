package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The app installs its crash handler as the default one when it starts; after each test the JVM's
 * own handler is put back, so that a handler left by one Robolectric sandbox never runs in a later test.
 * The back end's address that a test's stand-in published (`grom.backend.url`) is taken back too, so
 * that each test starts the stand-ins it needs and passes alone as in the whole run.
 *
 * A test that blocks the main thread while the app waits for the main looper (the credential
 * store's work runs there; see CredentialSaving.kt) would hang the whole run: after [STUCK_MS] the
 * test's main thread is interrupted, and if the test still has not ended a minute later the run
 * is stopped with the stuck thread's stack.
 */
class DefaultHandlerReset : RunListener() {
    private val original = Thread.getDefaultUncaughtExceptionHandler()
    @Volatile private var running: Description? = null

    override fun testStarted(description: Description) {
        running = description
        Thread({
            try {
                Thread.sleep(STUCK_MS)
                if (running !== description) return@Thread
                System.err.println("Test stuck for ${STUCK_MS / 1000} s, interrupting its main thread: $description")
                mainThreads().forEach { it.interrupt() }
                Thread.sleep(60_000)
                if (running !== description) return@Thread
                System.err.println("Test still stuck, stopping the run: $description")
                mainThreads().forEach { t -> t.stackTrace.forEach { System.err.println("    at $it") } }
                Runtime.getRuntime().halt(3)
            } catch (e: InterruptedException) {
                return@Thread
            }
        }, "stuck-test-watchdog").apply { isDaemon = true }.start()
    }

    override fun testFinished(description: Description) {
        running = null
        Thread.setDefaultUncaughtExceptionHandler(original)
        System.clearProperty("grom.backend.url")
    }

    private fun mainThreads() = Thread.getAllStackTraces().keys.filter { it.name.matches(Regex("SDK \\d+ Main Thread")) }

    private companion object {
        const val STUCK_MS = 180_000L
    }
}
