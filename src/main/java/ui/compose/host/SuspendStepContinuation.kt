/*
 * Resumption frame for PostsData.step. On resume it records the delivered value, sets the top bit
 * of stateBits and calls step again with itself, returning that result. The session and composer
 * fields hold an iterator and a state entry for step to use.
 */
package ui.compose.host

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import ui.compose.records.StateEntry

class SuspendStepContinuation(
    @JvmField val owner: PostsData,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    @JvmField
    var session: ChannelIterator<*>? = null

    @JvmField
    var composer: StateEntry? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Integer.MIN_VALUE
        return owner.step(this)
    }
}
