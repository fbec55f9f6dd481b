/*
 * Runs a one-shot dismissal step as a coroutine body. When dismissible is true it clears the
 * conversation state holder; otherwise it dispatches DismissEvent to the chat view model. create
 * copies the three captured values into a fresh instance bound to the completion, and invoke runs
 * that copy straight through, since the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.pager

import app.chat2.ChatViewModel
import chat.DismissEvent
import conversation.ConversationStateHolder
import conversation.ConversationStateHolderImpl
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the suppressions above.
class SuspendCleanup(
    val dismissible: Boolean,
    val onDismiss: ConversationStateHolder?,
    val state: ChatViewModel?,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val holder = onDismiss
        val viewModel = state
        return SuspendCleanup(dismissible, holder, viewModel, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<*>) as SuspendCleanup)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in as the result is rethrown before any work is done.
        result.getOrThrow()
        // A null holder or view model is skipped without error, so either branch may end up doing
        // nothing.
        if (dismissible) {
            val holder = onDismiss
            if (holder != null) {
                (holder as ConversationStateHolderImpl).clear()
            }
        } else {
            val viewModel = state
            if (viewModel != null) {
                viewModel.dispatch(DismissEvent.INSTANCE)
            }
        }
        return Unit
    }
}
