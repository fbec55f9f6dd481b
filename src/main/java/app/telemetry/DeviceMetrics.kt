package app.telemetry

import android.app.ActivityManager
import android.content.Context

// kind 0: total RAM in GiB, 1: available processors, otherwise: max heap in MiB
class DeviceMetrics(val owner: PerformanceClassReporter, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val mi = ActivityManager.MemoryInfo()
            (owner.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
            // totalMem is in bytes, so dividing by 2^30 gives GiB as a Float: 8,589,934,592 bytes
            // gives 8.0.
            mi.totalMem / 1_073_741_824f
        }
        1 -> Runtime.getRuntime().availableProcessors()
        else -> Runtime.getRuntime().maxMemory() / 1_048_576L
    }
}
