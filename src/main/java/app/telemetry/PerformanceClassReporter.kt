/*
 * Chooses a performance class when constructed and hands its a() string to the shared
 * FirebaseAnalytics instance under the key "mediaPerformanceClass". Property initializers and init
 * blocks run in declaration order, so performanceClass is built first and the second init block
 * then reads it. memoryGb and processorCount are lazy: DeviceMetrics runs with kinds 0 and 1 only
 * when they are first read.
 */
package app.telemetry

import android.content.Context

import A0.X_2
import Ae.a_2
import Lb.b_2
import com.google.android.gms.internal.measurement.W_2
import com.google.firebase.analytics.FirebaseAnalytics
import pa.e_2
import pa.f_2
import re.Logger2

class PerformanceClassReporter(val context: Context, options: a_2) {
    val memoryGb: Lazy<Float> = lazy { DeviceMetrics(this, 0)() as Float }
    val processorCount: Lazy<Int> = lazy { DeviceMetrics(this, 1)() as Int }

    init {
        lazy(DeviceMetrics(this, 2))
    }

    val performanceClass: g6.a_2 = run {
        val playServicesAvailable = try {
            val googlePlayServicesAvailabilityCode =
                e_2.d.b(options.a, f_2.a)
            googlePlayServicesAvailabilityCode == 0
        } catch (ex: Exception) {
            Logger2.b("PlayServicesUtil", ex)
            false
        }
        if (playServicesAvailable) {
            X_2(context)
        } else {
            b_2()
        }
    }

    init {
        // Lazily creates the shared analytics instance with double-checked locking
        if (tb.a_2.a == null) {
            synchronized(tb.a_2.b) {
                if (tb.a_2.a == null) {
                    val app = qb.f_2.c()
                    app.a()
                    tb.a_2.a = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        val firebaseAnalytics = tb.a_2.a!!
        val string = performanceClass.a().toString()
        val internal = firebaseAnalytics.a
        internal.c(W_2(internal, null, "mediaPerformanceClass", string, false))
    }
}
