/*
 * Dispatches a HighlightsStoryUpdatedEvent carrying the target story to the chat view model, and
 * does nothing if either is null. invoke builds a fresh copy through create and runs its body
 * once; the body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.pager

import app.chat2.ChatViewModel
import app.chat2.HighlightsStoryUpdatedEvent
import coroutines.CoroutineScope
import app.highlights.HighlightsStory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the suppressions above.
internal class SuspendStateUpdate(
    val target: HighlightsStory?,
    val state: ChatViewModel?,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendStateUpdate(target, state, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<*>) as SuspendStateUpdate)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so the dispatch happens only when the start succeeds.
        result.getOrThrow()
        val story = target
        if (story != null) {
            val viewModel = state
            if (viewModel != null) {
                viewModel.dispatch(HighlightsStoryUpdatedEvent(story))
            }
        }
        return Unit
    }
}
