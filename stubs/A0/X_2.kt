// Stand-in for AndroidX Core Performance's Play services DevicePerformance (minified A0.X_2): Play services
// keep no device-performance record here, so the class is the one the platform declares, as the library's default.
package A0

import android.content.Context
import android.os.Build

class X_2(val context: Context) : g6.a_2 {
    override fun a(): Int = Build.VERSION.MEDIA_PERFORMANCE_CLASS
}
