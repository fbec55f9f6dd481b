package panel

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs the show and hide fades of an animated panel on [scope]: one fade at a time, a new one
 * cancelling the last. [startMark] and [endMark] are the uptime (ms) at which the current fade
 * started and ended, -1 while none has.
 */
class PanelController(val scope: CoroutineScope) {
    var startMark: Long = -1
    var endMark: Long = -1

    /** Whether the panel was last asked to show; null before the first update. */
    var shown: Boolean? = null

    internal var fade: Job? = null

    internal fun markStart() {
        startMark = SystemClock.uptimeMillis()
        endMark = -1
    }

    internal fun markEnd() {
        endMark = SystemClock.uptimeMillis()
    }
}
