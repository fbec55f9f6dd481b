// Stand-in for Firebase Crashlytics' workers (Google's, not served here): the common worker that
// the core's writes go through.
package Db

class CrashlyticsWorkers {
    @JvmField
    val a: CrashlyticsWorker = CrashlyticsWorker()
}
