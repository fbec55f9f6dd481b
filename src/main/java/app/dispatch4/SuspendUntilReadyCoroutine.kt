/*
 * Calls prepare, resets rate to defaultRate and parks the coroutine as the lock-guarded waiter
 * until its continuation is resumed; cancellation clears that slot.
 */
package app.dispatch4

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun ConfigStore.suspendUntilReady() {
    prepare()
    suspendCancellableCoroutine<Unit> { continuation ->
        synchronized(lock) {
            rate = defaultRate
            waiter = continuation
        }
        continuation.invokeOnCancellation {
            synchronized(lock) {
                if (waiter === continuation) waiter = null
            }
        }
    }
}
