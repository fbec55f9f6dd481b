/*
 * Posts ChatEvent.DEFAULT with an EventCallback(1) to the config store's events, but only when
 * enabled and visible are both true. create makes a fresh instance with the same flags and store
 * for each run, and invoke executes it to completion without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.pager

import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the suppressions above.
class SuspendEventEmitter(
    val enabled: Boolean,
    val visible: Boolean,
    val store: ConfigStore,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The value passed to create is not kept; only the captured flags, the store and the
     * completion carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val configStore = store
        return SuspendEventEmitter(enabled, visible, configStore, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<*>) as SuspendEventEmitter)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (enabled && visible) {
            val configStore = store
            val event = ChatEvent.DEFAULT
            val callback = EventCallback(1)
            configStore.events.post(event, callback)
        }
        return Unit
    }
}
