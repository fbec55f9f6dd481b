/*
 * Same two-state coroutine as ObserveFlowSuspendLambda, collecting owner.repository.flow.x. The
 * difference is that the PinnedItemCollector gets kind 1 and the CollectorWrapper gets kind 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ObserveStateSuspendLambda(@JvmField val owner: PinnedItemsController, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ObserveStateSuspendLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance from create runs each time, so its label is 0. Wrong argument types
        // fail the casts.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ObserveStateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val owner = this.owner
                val flow = owner.repository.flow
                val collector = PinnedItemCollector(owner, 1)
                // Setting label to 1 first makes a later resume finish in the second branch;
                // collect is not called a second time.
                label = 1
                val collector2 = CollectorWrapper(collector, 3)
                val collected = flow.x.collect(collector2, this)
                if (collected != suspended) return Unit
                return suspended
            }
            // After a resume, a failed result is rethrown here; otherwise the coroutine ends with
            // Unit.
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
