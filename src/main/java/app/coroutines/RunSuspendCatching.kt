package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs [block] in [context] and gives its outcome as a Result. Every CancellationException
 * (timeouts included) is rethrown, so cancellation and withTimeout keep working around it.
 */
suspend fun <T> runSuspendCatching(context: CoroutineContext, block: suspend () -> T): Result<T> =
    try {
        Result.success(withContext(context) { block() })
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
