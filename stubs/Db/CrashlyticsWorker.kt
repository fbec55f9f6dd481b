// Stand-in for a Firebase Crashlytics worker (Google's, not served here): runs submitted tasks one
// after another on its own background thread.
package Db

import java.util.concurrent.Executors

class CrashlyticsWorker {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "crashlytics-worker").apply { isDaemon = true } }

    /** Submits [task]; tasks run in the order submitted. */
    fun a(task: Runnable) {
        executor.execute(task)
    }
}
