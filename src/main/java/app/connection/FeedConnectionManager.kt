/*
 * Drives the feed connection from flags.sharedState. Each change goes to DisconnectGraceLambda,
 * and the same flow also passes through VisibilityTransform to ManagerCollector. disconnect and
 * runScheduledDisconnect take one shared mutex, and the scheduled path reads sharedState again
 * under that lock. If the flag turned true while the stop was waiting, the stop is not launched.
 */
package app.connection

import app.connection.DisconnectQueue as TaskQueue
import app.config.ConnectionConfig
import app.content.ManagerCollector
import app.coroutines.launchCollect
import app.coroutines.launchCollectWith
import app.flow.FlowHost
import app.flow.HostImpl
import app.flow.LaunchLambda
import app.flow.SelectionStore
import app.flow.StopConnectionLambda
import app.flows.ArrayFlow
import app.log.LogLevel
import app.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedConnectionManager(
    val config: ConnectionConfig,
    val scope: CoroutineScope,
    val host: FlowHost,
    val flags: SelectionStore
) {
    // Set once the UI has needed the feed; scheduled disconnects are skipped before that.
    var disconnectGuard: Boolean = false
    val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val mutex: Mutex = Mutex()
    val taskQueue: TaskQueue = TaskQueue(12, false)

    init {
        val shared = flags.sharedState
        launchCollect(shared, scope, DisconnectGraceLambda(this))
        val noTicks = ArrayFlow(emptyArray<Unit>(), 10)
        val onTick = ManagerAction(this, 1)
        launchCollectWith(zh.z_2.B(shared, VisibilityTransform(null, noTicks, onTick, 1)), scope, ManagerCollector(this, 13))
    }

    suspend fun disconnect() {
        // The lock is held only while the launch is issued. The launched host work runs after
        // withLock returns, so the mutex orders the launches, not when they finish.
        mutex.withLock {
            val hostImpl = host
            hostImpl.scope.launch(block = LaunchLambda(hostImpl, null))
        }
    }

    internal suspend fun runScheduledDisconnect() {
        mutex.withLock {
            taskQueue.clearScheduled()
            // The flag is read again here because it may have turned true after the disconnect was
            // scheduled.
            if (!flags.sharedState.value) {
                Logger2.log(LogLevel.Debug)?.forEach {
                    it.d("GrokImageFeedNetworkController", "Executing scheduled disconnect", null)
                }
                val hostImpl = host
                // host.store is passed as the launch context for the stop.
                hostImpl.scope.launch(hostImpl.store, block = StopConnectionLambda(hostImpl, null))
            }
        }
    }
}
