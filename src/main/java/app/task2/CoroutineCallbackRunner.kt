package app.task2

import coroutines.TaskScope
import futures.ResultCompleter
import java.util.concurrent.CancellationException

/**
 * Cancellation is caught before the general Throwable, so it marks the completer cancelled rather
 * than failed.
 */
class CoroutineCallbackRunner(
    val runnable: suspend (TaskScope) -> Any?,
    val callback: ResultCompleter
) {
    // Runs the block in the given scope and reports its outcome to the completer
    suspend fun runIn(scope: TaskScope) {
        try {
            val result: Any? = this.runnable(scope)

            // success -> complete with the result
            callback.set(result)
        } catch (ce: CancellationException) {
            // cancellation -> mark the completer as cancelled
            callback.setCancelled()
        } catch (t: Throwable) {
            // error -> complete exceptionally
            callback.setException(t)
        }
    }
}
