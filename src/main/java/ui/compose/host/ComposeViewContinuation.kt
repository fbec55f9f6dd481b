/*
 * Resumption frame for a suspending call in ComposeHostView. On resume it stores the delivered
 * value, sets the top bit of stateBits and calls awaitSession again with itself, then returns
 * COROUTINE_SUSPENDED.
 */
package ui.compose.host

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ComposeViewContinuation(@JvmField val owner: ComposeHostView, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateBits = this.stateBits or Integer.MIN_VALUE

        owner.awaitSession(null, this)

        return COROUTINE_SUSPENDED
    }
}
