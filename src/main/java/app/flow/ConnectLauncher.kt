/*
 * Starts a single background connection job under the host's mutex and retries the connection with
 * backoff delays. Each attempt takes the same mutex again. If the shared connection state is not
 * idle, the attempt sets it to connecting, connects the socket client, calls the host's connect
 * and logs the elapsed time to analytics on success. An idle state counts as a successful attempt.
 */
package app.flow

import app.feedback.AnalyticsEvent
import app.backoff.Backoff
import app.feed.ConnectingState
import app.feed.IdleState
import app.log.LogLevel
import app.log.Logger2
import extensions.logEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ConnectLauncher(owner: HostImpl) {
    private val manager = owner

    suspend operator fun invoke() {
        manager.mutex.withLock {
            // A new job starts only when there is no job or the previous one is no longer active,
            // and cancelling a completed job has no effect.
            if (manager.connectionJob?.isActive != true) {
                manager.connectionJob?.cancel()
                // The launched coroutine must not inherit the lock; invoke releases the mutex
                // after launch returns, and the non-reentrant mutex is then free for tryConnect.
                manager.connectionJob = manager.scope.launch {
                    val backoff = Backoff()

                    // Indexes 0 and 1 are attempted with a delay after each failure, and index 2
                    // is the final attempt, so there are at most three attempts and two delays.
                    repeat(2) { index ->
                        if (tryConnect(index).isSuccess) {
                            return@launch
                        }

                        // wait a bit.
                        delay(backoff.nextDelay())
                    }

                    // last attempt, its result is not retried
                    tryConnect(2)
                }
            }
        }
    }

    private suspend fun tryConnect(index: Int): Result<Unit> {
        // attempt a connection
        val mark = manager.clock.timeSource.markNow()
        return manager.mutex.withLock {
            if (manager.connectionState.value != IdleState) {
                Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                    val text = "Attempting connection (attempt ${index + 1})"
                    for (sink in sinks) {
                        sink.debug("SharedImagineSocketMgr", text, null)
                    }
                }

                manager.connectionState.value = ConnectingState

                // connect the socket
                manager.socketClient.connect(manager.socketListener)

                // The Result from the host's connect is returned unchanged, because onSuccess
                // passes it through.
                manager.connect().onSuccess {
                    // measure the time it takes to connect
                    val millis = mark.elapsedNow().inWholeMilliseconds

                    manager.analytics.logEvent(
                        AnalyticsEvent.IMAGE_FEED_SOCKET_CONNECTION,
                        "millis" to millis.toString(),
                        "retry" to "$index",
                    )
                }
            } else {
                Result.success(Unit)
            }
        }
    }
}
