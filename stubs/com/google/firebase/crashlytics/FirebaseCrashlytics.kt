// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Google's, not served here): keeps the
// crash log, custom keys and recorded exceptions on the device, under files/crashlytics/, instead
// of sending them. Members keep the short names the app's code calls.
package com.google.firebase.crashlytics

import Db.CrashlyticsCore
import Db.q

class FirebaseCrashlytics private constructor(@JvmField val a: CrashlyticsCore) {
    /** Records [throwable] as a non-fatal exception, without custom keys. */
    fun a(throwable: Throwable) {
        a.o.a.a(q(a, throwable, emptyMap<String, String>(), 1))
    }

    companion object {
        private val shared: FirebaseCrashlytics by lazy { FirebaseCrashlytics(CrashlyticsCore()) }

        /** The process's one instance. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
