// Stand-in for LiveKit's RTC thread executor (LiveKit Android SDK, not served): one daemon thread
// named LK_RTC_THREAD on which track work runs.
package rtcthread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object RtcExecutor {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "LK_RTC_THREAD").apply { isDaemon = true }
    }
}
