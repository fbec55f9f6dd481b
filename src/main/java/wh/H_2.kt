// kotlinx.coroutines' scope helpers, merged under one minified name.
package wh

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.plus

object H_2 {
    /** CoroutineScope(context). */
    @JvmStatic
    fun a(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** scope.cancel(cause). */
    @JvmStatic
    fun c(scope: kotlinx.coroutines.CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** coroutineScope(block). */
    @JvmStatic
    suspend fun <R> d(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

    /** scope.ensureActive(): throws the scope's cancellation once it is no longer active. */
    @JvmStatic
    fun e(scope: kotlinx.coroutines.CoroutineScope) = scope.ensureActive()

    /** scope + context. */
    @JvmStatic
    fun g(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext): kotlinx.coroutines.CoroutineScope = scope + context
}
