// Stand-in for AndroidX Core Performance's DefaultDevicePerformance (minified Lb.b_2): the class the platform declares.
package Lb

import android.os.Build

class b_2 : g6.a_2 {
    override fun a(): Int = Build.VERSION.MEDIA_PERFORMANCE_CLASS
}
