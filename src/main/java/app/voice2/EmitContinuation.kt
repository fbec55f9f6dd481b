@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import app.content.SwitchingCollector
import app.flow.FlowCollector3
import app.frames.Frame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `SwitchingCollector`.
 */
class EmitContinuation(
    val outer: SwitchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var frame: Frame? = null
    var label: Int = 0
    var state: FlowCollector3? = null
    var result: Result<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters emit with a null value and this continuation. The frame and state fields are
        // left unchanged for the resumed call.
        return outer.emit(null, this)
    }
}
