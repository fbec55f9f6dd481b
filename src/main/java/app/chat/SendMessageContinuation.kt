/*
 * Serves as the resume frame for IndexedAccessor.runWithSession. On resume it stores the result,
 * sets the highest bit of signState, and calls runWithSession again with this frame and a null
 * session and block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendMessageContinuation(
    @JvmField val owner: IndexedAccessor,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {

    @JvmField
    var signState = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var sessionId: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        signState = signState or Int.MIN_VALUE
        return IndexedAccessor.runWithSession(this.owner, null, null, this)
    }
}
