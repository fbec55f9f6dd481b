/*
 * Holds the suspended state of SwitchingCollector.emit: on resumption it stores the result, sets
 * the sign bit of label, then re-enters emit with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation4(val outer: SwitchingCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; label = label or Int.MIN_VALUE; return outer.emit(null, this) }
}
