/*
 * Lets components start a coroutine by handing the scope, context and block straight to
 * app.coroutines.launch, and returns the Job it gives back.
 */
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx.coroutines' launch as the components call it ([app.coroutines.launch]). */
object Coroutines {
    /**
     * When no context is given, it defaults to EmptyCoroutineContext.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = app.coroutines.launch(scope, context, block)
}
