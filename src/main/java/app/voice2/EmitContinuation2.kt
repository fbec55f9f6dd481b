// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import ai.CollectorAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that stores the value it is resumed with and then calls CollectorAdapter.emit
 * again, passing itself along.
 */
class EmitContinuation2(
    private val collector: CollectorAdapter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Only the low bits carry the state index; invokeSuspend sets the sign bit on top of them.
     */
    var label = 0
    var result: Any? = null

    /**
     * The stored result and the flagged label are both set before emit is re-entered, so emit can
     * read them through this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the other bits; for example, label 1 becomes Int.MIN_VALUE +
        // 1.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
