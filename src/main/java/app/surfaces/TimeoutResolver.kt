/*
 * Races the source future against a scheduled timeout, and whichever finishes first settles the
 * completer.
 */
package app.surfaces

import app.futures.ListenableFuture
import app.futureutil.FutureResolver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Resolves to [source]'s result, or fails with a timeout after [timeoutMillis] (scheduled on [scheduler]). */
class TimeoutResolver(
    private val source: ListenableFuture,
    private val timeoutMillis: Long,
    private val scheduler: ScheduledExecutorService,
) : FutureResolver {
    override fun attachCompleter(completer: CompletableFuture<Any?>): Any? {
        // If this task runs first, the completer fails, and a later result from the source leaves
        // it unchanged.
        val timeout = scheduler.schedule({
            completer.completeExceptionally(TimeoutException("Future[$source] is not done within $timeoutMillis ms."))
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        // When the source finishes first, cancelling stops the pending timeout task.
        source.future.whenComplete { value, error ->
            timeout.cancel(true)
            if (error != null) completer.completeExceptionally(error) else completer.complete(value)
        }
        return "TimeoutFuture[$source]"
    }
}
