// Stand-in for Firebase Crashlytics' key and non-fatal tasks (Google's, not served here): kind 0 sets
// custom key [first] to [second]; kind 1 records the non-fatal throwable [first] with the keys [second].
package Db

class q(private val core: CrashlyticsCore, private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            core.setCustomKey(first as String, second as String?)
        } else {
            @Suppress("UNCHECKED_CAST")
            core.logNonFatal(first as Throwable?, second as Map<String, String>)
        }
    }
}
