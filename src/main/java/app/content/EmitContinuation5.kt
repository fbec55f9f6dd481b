/*
 * Suspension frame for FlowCollector2.emit: on resumption it stores the result, sets the sign bit
 * of labelBits, and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation5(
    val owner: FlowCollector2,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var resultValue: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result.value
        labelBits = labelBits or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
