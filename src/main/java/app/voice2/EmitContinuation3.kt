/*
 * Resumes a suspended CollectorAdapter emit call: it saves the resumed value in result and calls
 * emit again with null and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import ai.CollectorAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation3(
    collector: CollectorAdapter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    val collector: CollectorAdapter = collector

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data.value
        // OR-ing Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        val result = collector.emit(null, this)
        return result
    }
}
