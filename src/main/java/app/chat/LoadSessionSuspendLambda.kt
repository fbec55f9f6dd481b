/*
 * Runs a session load as a suspending step and turns its result into an Outcome tied to the
 * session id. On first run it builds a SessionLoadBlock for the owner's repository and hands it to
 * ContextRunner with that repository's dispatcher. label is set to 1 first, so a resume goes
 * straight to the result branch. A Failure is returned unchanged, and a Success becomes a new
 * Success holding a SuggestionCompletion for the id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import app.coroutines.ContextRunner
import app.results.Failure
import app.results.Outcome
import app.results.Success
import app.session.SessionLoadBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadSessionSuspendLambda(
    @JvmField val owner: IndexedAccessor,
    @JvmField val sessionId: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return LoadSessionSuspendLambda(owner, sessionId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Each call builds a fresh copy through create, so every run starts with label 0.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as LoadSessionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val id = sessionId
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = owner.items
                label = 1
                val block = SessionLoadBlock(repository, id, null)
                value = ContextRunner.run(repository.dispatcher, block, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var outcome = value as Outcome
        if (outcome !is Failure) {
            // The value inside the loaded Success is not kept, and any Outcome that is neither a
            // Failure nor a Success throws.
            if (outcome !is Success) {
                throw NoWhenBranchMatchedException()
            }
            outcome = Success(SuggestionCompletion(id))
        }
        return outcome
    }
}
