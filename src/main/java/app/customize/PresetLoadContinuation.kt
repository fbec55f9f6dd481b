/*
 * Holds the suspended state of the owner's clearIfDefault call. On resume it stores the result,
 * sets the top bit of resultFlags, and calls clearIfDefault again with itself so that the call
 * continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customize

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PresetLoadContinuation(
    private val owner: GrokCustomizationComponent,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultFlags: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resultFlags = this.resultFlags or Integer.MIN_VALUE
        return owner.clearIfDefault(this)
    }
}
