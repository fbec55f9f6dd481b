// kotlinx.coroutines' builder and job helpers, merged under one minified name.
package wh

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Static forwarders for Java callers: each function calls one kotlinx.coroutines factory or
 * builder and returns its result. In p, a null context or start also falls back to the default. So
 * mask 0 with a null start still launches with CoroutineStart.DEFAULT, and mask 3 launches with
 * EmptyCoroutineContext and DEFAULT whatever is passed. b's CompletableDeferred is typed Any?, so
 * its awaited value needs a cast. u is withContext unchanged: it suspends until block returns.
 */
object K_2 {
    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    /** CompletableDeferred(). */
    @JvmStatic
    fun b(): CompletableDeferred<Any?> = CompletableDeferred()

    /** Job(). */
    @JvmStatic
    fun c(): Job = Job()

    /** SupervisorJob(). */
    @JvmStatic
    fun d(): Job = SupervisorJob()

    /**
     * launch with its defaults: bit 0 of [mask] drops [context], bit 1 drops [start].
     */
    @JvmStatic
    fun p(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /** withContext. */
    @JvmStatic
    suspend fun <T> u(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
