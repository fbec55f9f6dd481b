// Stand-in for Firebase Crashlytics' core (Google's, not served here): writes the crash log, the
// custom keys and the non-fatal exceptions to files under the application's files/crashlytics/.
package Db

import android.app.ActivityThread
import java.io.File

class CrashlyticsCore {
    /** When this core started, in wall-clock milliseconds; log lines carry the time since. */
    @JvmField
    val d: Long = System.currentTimeMillis()

    /** The workers that write the reports, one task after another. */
    @JvmField
    val o: CrashlyticsWorkers = CrashlyticsWorkers()

    private val dir: File
        get() = File(checkNotNull(ActivityThread.currentApplication()) { "no application" }.filesDir, "crashlytics")

    private val keys = LinkedHashMap<String, String>()

    /** Appends one line of the crash log: [timestamp] (ms since start) and [message]. */
    fun writeLog(timestamp: Long, message: String?) = append("log.txt", "$timestamp $message")

    /** Sets custom key [key] to [value]; the file holds every key's latest value. */
    fun setCustomKey(key: String, value: String?) {
        keys[key] = value.orEmpty()
        dir.mkdirs()
        File(dir, "keys.txt").writeText(keys.entries.joinToString("") { "${it.key}=${it.value}\n" })
    }

    /** Records a non-fatal [throwable] with [keys]: its stack trace and the keys, then a blank line. */
    fun logNonFatal(throwable: Throwable?, keys: Map<String, String>) {
        val entry = buildString {
            append(throwable?.stackTraceToString()?.trimEnd() ?: "null")
            for ((k, v) in keys) append('\n').append(k).append('=').append(v)
        }
        append("non_fatals.txt", entry + "\n")
    }

    private fun append(name: String, line: String) {
        dir.mkdirs()
        File(dir, name).appendText(line + "\n")
    }
}
