/*
 * Calls, on each run, whatever Function0 a Compose State holds at that moment, as a two-argument
 * suspend lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.chat

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that invokes the function currently held by a Compose state.
 */
class StateActionSuspendLambda(
    @JvmField val state: State<*>,
    d: Continuation<Any?>?
) : SuspendLambda(2, d), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateActionSuspendLambda(state, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StateActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * The state is read when the lambda runs, not when it is created, so the newest stored
     * function is the one called. A value that isn't a Function0 fails the cast. Nothing here
     * suspends, so the lambda finishes in one step.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        (state.value as Function0<*>).invoke()
        return Unit
    }
}
