/*
 * Continuation for CollectorWrapper.emit: on resume it stores the result, sets the sign bit in
 * stateFlags, and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(val owner: CollectorWrapper, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var stateFlags: Int = 0
    var result: Any? = null
    @Override
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
