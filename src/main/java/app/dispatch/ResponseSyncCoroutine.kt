/*
 * Merges the captured id and result lists through the repository inside a suspending block with
 * one suspension point. invoke creates a fresh copy for each call and starts it. The label then
 * tells invokeSuspend whether it is starting the work or resuming after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import wh.X_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that runs the list merge of [ids] and [results] through [repository]
 * on a background dispatcher.
 */
class ResponseSyncCoroutine(
    val repository: od.m_2,
    val ids: List<*>,
    val results: ArrayList<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the repository call, 1 after that call has suspended.
     */
    var label = 0

    /**
     * Copies the captured fields into a new instance, so each launch has its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResponseSyncCoroutine(repository, ids, results, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return (create(coroutineScope as CoroutineScope, continuation as Continuation<*>) as ResponseSyncCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure that was passed in at start, before any work begins.
                result.getOrThrow()
                val merge = ListMergeLambda(ids, results, 2)
                // Set before the call, so a resume after suspension lands in branch 1 instead of
                // repeating the merge.
                label = 1
                val outcome = wh.K_2.u(X_2.a, od.h_2(repository, merge, null), this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resume, rethrows any failure of the suspended call; otherwise the block finishes
            // with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
