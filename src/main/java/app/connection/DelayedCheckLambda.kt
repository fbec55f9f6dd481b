/*
 * Waits five seconds, then asks the manager to run its scheduled disconnect, which checks the
 * shared flag again.
 */
package app.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DelayedCheckLambda(private val controller: FeedConnectionManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5.seconds)
        controller.runScheduledDisconnect()
    }
}
