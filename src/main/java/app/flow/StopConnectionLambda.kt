/*
 * Stops the shared connection while holding the host's mutex. It logs the state flow's subscriber
 * count, then cancels and clears the connection job. Only when the state is idle does it
 * disconnect the socket client and mark the state disconnected. It works as a direct call or as a
 * suspend lambda on a CoroutineScope, and it ignores the scope.
 */
package app.flow

import app.feed.DisconnectedState
import app.feed.IdleState
import app.log.LogLevel
import app.log.Logger2
import kotlinx.coroutines.sync.withLock

class StopConnectionLambda(owner: HostImpl) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As launched: [continuation] is the decompiled lambda's and changes nothing. */
    constructor(owner: HostImpl, continuation: Any?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    private val manager = owner

    suspend operator fun invoke() {
        manager.mutex.withLock {
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                val text = "Connection stop requested. Count: ${manager.connectionState.subscriptionCount.value}"
                for (sink in sinks) {
                    sink.debug("SharedImagineSocketMgr", text, null)
                }
            }
            // cancel the connection coroutine
            manager.connectionJob?.cancel()
            // Clearing the job means ConnectLauncher's null-or-inactive check passes, so its next
            // invoke starts a fresh job.
            manager.connectionJob = null

            // For any non-idle state the socket is left connected and the state unchanged, even
            // though the job was cancelled.
            if (manager.connectionState.value == IdleState) {
                // Stop the connection
                Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                    for (sink in sinks) {
                        sink.debug("SharedImagineSocketMgr", "Stopping shared WebSocket connection", null)
                    }
                }
                // disconnect the sockets
                manager.socketClient.disconnect()
                manager.connectionState.value = DisconnectedState
            }
        }
    }
}
