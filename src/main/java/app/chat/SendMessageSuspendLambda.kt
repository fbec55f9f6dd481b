/*
 * Loads a session and, if that produced a value, sends a SessionReadyEvent for it through the
 * owner's events. Step 0 calls runWithSession with the id and a fresh LoadSessionSuspendLambda.
 * Step 1 resumes with the resulting Outcome, and step 2 resumes after the send and ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import app.results.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SendMessageSuspendLambda(
    @JvmField val owner: IndexedAccessor,
    @JvmField val sessionId: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendMessageSuspendLambda(owner, sessionId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SendMessageSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val helper = owner
        val id = sessionId
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val load = LoadSessionSuspendLambda(helper, id, null)
                label = 1
                value = IndexedAccessor.runWithSession(helper, id, load, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // When valueOrNull is null, no event is sent and Unit is returned at once.
        if ((value as Outcome).valueOrNull() != null) {
            val event = SessionReadyEvent(id)
            // label is set to 2 before the send, so if send suspends, the resume ends in step 2
            // instead of running the load again.
            label = 2
            if (helper.events.send(event, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
