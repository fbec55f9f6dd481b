/*
 * Handles each value of the shared selection flag by copying it into visibleState. A false value
 * launches ScheduleDisconnectLambda in the manager scope. A true value cancels pending queue work
 * and sets disconnectGuard. It calls disconnect when the host is not in IdleState, then clears
 * visibleState after ten seconds.
 */
package app.connection

import app.feed.IdleState
import app.flow.HostImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class DisconnectGraceLambda(
    private val controller: FeedConnectionManager
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        controller.visibleState.value = enabled
        if (!enabled) {
            controller.scope.launch(block = ScheduleDisconnectLambda(controller))
            return
        }
        controller.taskQueue.cancelPending()
        controller.disconnectGuard = true
        if (controller.host.state.value != IdleState) {
            controller.disconnect()
        }
        // Keep the visible flag raised for a grace period before clearing it.
        delay(10.seconds)
        controller.visibleState.value = false
    }
}
