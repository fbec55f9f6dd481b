// Stand-in for Firebase Analytics KTX's holder of the shared instance (minified tb.a_2): the instance and its lock.
package tb

import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    /** The shared FirebaseAnalytics, null until first asked for. */
    @JvmField
    @Volatile
    var a: FirebaseAnalytics? = null

    /** The lock guarding [a]'s creation. */
    @JvmField
    val b = Any()
}
