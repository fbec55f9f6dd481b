/*
 * Keeps applyResponse's locals and its resume point between suspensions. When the awaited call
 * finishes, invokeSuspend stores the outcome and calls applyResponse again with this same object
 * in place of a new input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat4

import app.cards.CardItems
import app.state.ResponseState
import pellevo.AddResponseResponse
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of GrokChatController.applyResponse
class ChatSendContinuation(
    @JvmField val owner: GrokChatController,
    completeOnReturn: ContinuationImpl,
) : ContinuationImpl(completeOnReturn) {
    @JvmField var lastInput: Any? = null
    @JvmField var conversation: ConversationState? = null
    @JvmField var stateIndex: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var inputState: CardItems? = null
    @JvmField var chatDispatcher: ResponseState? = null
    @JvmField var addResponse: AddResponseResponse? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the top bit and leaves the resume point in the low bits
        // intact; for example, label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return owner.applyResponse(null, this)
    }
}
