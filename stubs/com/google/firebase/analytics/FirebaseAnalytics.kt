// Stand-in for Firebase Analytics (Google's, not served here): records each event on the device
// instead of sending it, one line per event in files/analytics/events.log, and logs it under "FA".
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.io.File

class FirebaseAnalytics private constructor(private val context: Context) {
    private val log = File(context.filesDir, "analytics/events.log")

    /** The measurement client that sets user properties. */
    @JvmField
    val a = com.google.android.gms.internal.measurement.MeasurementClient(context)

    /** Records event [name] with its [params] (null for none). */
    fun logEvent(name: String, params: Bundle?) {
        val line = buildString {
            append(name)
            params?.keySet()?.sorted()?.forEach { key -> append(' ').append(key).append('=').append(params.get(key)) }
        }
        synchronized(this) {
            log.parentFile?.mkdirs()
            log.appendText(line + "\n")
        }
        Log.i("FA", "Logging event: $line")
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics {
            val app = context.applicationContext ?: context
            // One instance per application (a new application, as in a new process, gets its own).
            instance?.takeIf { it.context === app }?.let { return it }
            return synchronized(this) {
                instance?.takeIf { it.context === app } ?: FirebaseAnalytics(app).also { instance = it }
            }
        }
    }
}
