@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action] once with [CardInfoBuilder] and completes without suspending.
 */
internal class ActionLambda2(val action: Function1<Any?, Unit>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ActionLambda2(action, completion as Continuation<Any?>)
    /**
     * Builds a fresh instance per call; [p1] must be a CoroutineScope or the cast throws, though its value
     * is never used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = ((create(p1 as CoroutineScope, p2 as Continuation<*>) as ActionLambda2).invokeSuspend(Result.success(Unit)))
    /**
     * A failed result is rethrown before [action] runs.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? { result.throwOnFailure(); val cardInfoBuilder: CardInfoBuilder = CardInfoBuilder; action.invoke(cardInfoBuilder); return Unit }
}
