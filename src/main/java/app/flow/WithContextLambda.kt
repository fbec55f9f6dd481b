/*
 * Runs awaitIdle inside Coroutines.runCatching and returns the outcome as a Result.
 */
package app.flow

import app.coroutines.Coroutines
import wh.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

suspend fun awaitIdleCatching(scope: CoroutineScope, owner: HostImpl): Result<Unit> =
    Coroutines.runCatching(EmptyCoroutineContext) {
        awaitIdle(scope, owner)
    }
