/*
 * Suspend lambda that collects the flow in field a of source and routes every emission through an
 * ActionCollector with case 0, so each emission runs the action held in stateHolder at that
 * moment. create copies source and stateHolder into a fresh instance, invoke creates one and
 * starts it, and invokeSuspend steps on stepIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import ai.CollectorAdapter
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CollectLambda(
    val source: Q3.l,
    val stateHolder: MutableState<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * This is 0 before the first run and 1 once collection has started; any other value makes
     * invokeSuspend throw.
     */
    var stepIndex: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val holder = stateHolder
        return CollectLambda(source, holder, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val step = this.stepIndex
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        val interactions = (source as Q3.m_2).a
        val q1 = ActionCollector(stateHolder, 0)
        // Set before collect so that a later resumption takes the step-1 path, which rethrows a
        // failure or returns Unit.
        this.stepIndex = 1
        // The collected flow never completes, so this always suspends
        interactions.collect(CollectorAdapter(q1, 1), this)
        return singletons
    }
}
