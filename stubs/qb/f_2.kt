// Stand-in for Firebase's FirebaseApp (minified qb.f_2): the default app, made on the running application.
package qb

import android.app.ActivityThread
import android.content.Context

class f_2 private constructor(
    /** The application context. */
    @JvmField val a: Context
) {
    /** checkNotDeleted: this stand-in's apps are never deleted, so every app stays usable. */
    fun a() {}

    companion object {
        @Volatile
        private var default: f_2? = null

        /** getInstance: the default app of the running application (a new application gets its own). */
        @JvmStatic
        fun c(): f_2 {
            val application = ActivityThread.currentApplication()
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            default?.takeIf { it.a === application }?.let { return it }
            return synchronized(this) {
                default?.takeIf { it.a === application } ?: f_2(application).also { default = it }
            }
        }
    }
}
