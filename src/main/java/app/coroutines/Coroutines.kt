package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object Coroutines {
    /**
     * Runs [block] in [context] and gives its outcome as a Result; cancellation is not caught, so
     * a cancelled caller still stops.
     */
    suspend fun <T> runCatching(context: CoroutineContext, block: suspend () -> T): Result<T> =
        try {
            Result.success(withContext(context) { block() })
        } catch (e: kotlinx.coroutines.CancellationException) {
            if (e is kotlinx.coroutines.TimeoutCancellationException) Result.failure(e) else throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
