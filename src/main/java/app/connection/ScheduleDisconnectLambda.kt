/*
 * Queues a delayed disconnect only when disconnectGuard is set and sharedState is currently false;
 * otherwise it returns without doing anything. Pending queue work is cancelled before the new
 * action is scheduled.
 */
package app.connection

import app.log.LogLevel
import app.log.Logger2
import kotlinx.coroutines.CoroutineScope

internal class ScheduleDisconnectLambda(
    private val controller: FeedConnectionManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!controller.disconnectGuard || controller.flags.sharedState.value) {
            return
        }
        controller.taskQueue.cancelPending()
        Logger2.log(LogLevel.Debug)?.forEach {
            it.d("GrokImageFeedNetworkController", "Scheduling disconnect in 5 seconds if not needed by ui", null)
        }
        controller.taskQueue.schedule(ManagerAction(controller, 2))
    }
}
