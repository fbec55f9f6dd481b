/*
 * Continuation that stores the resumed result and re-enters outerFlow.emit with a null value and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import ai.CollectorAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(val outerFlow: CollectorAdapter, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var labelState: Int = 0
    var resumedResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumedResult = result.value
        // Sets the sign bit while keeping the low bits of labelState.
        this.labelState = this.labelState or Int.MIN_VALUE
        return outerFlow.emit(null, this)
    }
}
