package flows

import kotlin.coroutines.cancellation.CancellationException

/** Runs [block] and wraps its outcome in a [Result]; cancellation is rethrown, not captured. */
suspend inline fun <T> runResultCatching(crossinline block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
