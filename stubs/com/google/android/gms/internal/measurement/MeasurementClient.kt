// Stand-in for Play services' measurement client behind FirebaseAnalytics (zzdf): runs its tasks in order on one
// background thread and keeps the user properties set through it in files/analytics/user_properties.log.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.Executors

class MeasurementClient(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "measurement").apply { isDaemon = true } }
    private val userProperties = LinkedHashMap<String, Any?>()

    /** Runs [task] after the tasks given before it. */
    fun c(task: Runnable) {
        executor.execute(task)
    }

    /** Sets user property [name] to [value] (null clears it) and records it. */
    fun setUserProperty(origin: String?, name: String, value: Any?) {
        synchronized(userProperties) {
            if (value == null) userProperties.remove(name) else userProperties[name] = value
        }
        val log = File(context.filesDir, "analytics/user_properties.log")
        log.parentFile?.mkdirs()
        log.appendText("${origin ?: "app"} $name=${value ?: ""}\n")
        Log.i("FA", "Setting user property: $name, $value")
    }

    /** The user properties set so far. */
    fun userProperties(): Map<String, Any?> = synchronized(userProperties) { LinkedHashMap(userProperties) }
}
