package app.flow

import kotlinx.coroutines.CoroutineScope
import wh.withContext

suspend fun runInContext(owner: HostImpl) {
    // connect runs in owner.context, and the caller suspends until it returns.
    withContext(
        owner.context,
    ) {
        owner.connect()
    }
}

/** Starts [owner]'s connect loop (see [HostImpl.start]); [continuation] is the decompiled lambda's and changes nothing. */
class LaunchLambda(private val owner: HostImpl, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.start()
    }
}
