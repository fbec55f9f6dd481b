/*
 * Suspension record for CollectorWrapper.emit. Resuming it saves the delivered value in result,
 * flags label and re-enters emit with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation3(@JvmField val collector: CollectorWrapper, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so emit() reuses it.
        this.label = this.label or Integer.MIN_VALUE
        // null goes in the value slot, so the resumed value reaches emit only through the result
        // field.
        return collector.emit(null, this)
    }
}
