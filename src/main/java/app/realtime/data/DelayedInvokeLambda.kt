package app.realtime.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Builds a coroutine body that waits [delayMillis] and then runs [action]. */
internal fun delayedInvoke(
    delayMillis: Long,
    action: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    action()
}
