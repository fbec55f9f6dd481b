package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The app installs its crash handler as the default one when it starts; after each test the JVM's
 * own handler is put back, so that a handler left by one Robolectric sandbox never runs in a later test.
 */
class DefaultHandlerReset : RunListener() {
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    override fun testFinished(description: Description) {
        Thread.setDefaultUncaughtExceptionHandler(original)
    }
}
