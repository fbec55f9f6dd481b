package flows

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Runs [block] in [context] and wraps its outcome in a [Result]; cancellation is rethrown. */
suspend fun <T> runCatchingWithContext(context: CoroutineContext, block: suspend () -> T): Result<T> =
    runResultCatching { withContext(context) { block() } }
