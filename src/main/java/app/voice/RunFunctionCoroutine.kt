/*
 * Calls the callback once inside a coroutine and returns its result unchanged.
 */
package app.voice

import kotlinx.coroutines.CoroutineScope

class RunFunctionCoroutine(private val callback: () -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return callback.invoke()
    }
}
