package app.deepsearch.ui

import androidx.compose.runtime.MutableState
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import model.ActivityState

/**
 * While [state] is active and [startedAt] is known, writes the current time into [now] every second.
 */
@OptIn(ExperimentalTime::class)
fun clockTickCoroutine(
    state: ActivityState,
    startedAt: Instant?,
    now: MutableState<Instant>
): suspend CoroutineScope.() -> Unit = {
    if (state.isActive() && startedAt != null) {
        // state is checked only once at start, so the loop ends only on cancellation; the first
        // write comes one second after start.
        while (true) {
            delay(1000L)
            now.value = Clock.System.now()
        }
    }
}
