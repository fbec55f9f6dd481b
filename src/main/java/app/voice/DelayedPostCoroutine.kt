/*
 * Runs PostOnUiCoroutine with the callback inside withContext(EmptyCoroutineContext).
 */
package app.voice

import app.coroutines.CoroutineScope
import app.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class DelayedPostCoroutine(private val callback: () -> Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(EmptyCoroutineContext, PostOnUiCoroutine(callback))
    }
}
