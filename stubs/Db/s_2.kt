// Stand-in for Firebase Crashlytics' log task (Google's, not served here): writes one crash-log line.
package Db

class s_2(private val core: CrashlyticsCore, private val timestamp: Long, private val message: String?) : Runnable {
    override fun run() = core.writeLog(timestamp, message)
}
