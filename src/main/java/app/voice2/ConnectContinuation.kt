@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `DefaultGrokVoiceController`.
 */
class ConnectContinuation(
    val controller: DefaultGrokVoiceController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null
    var text: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters isSameRoom with null as its second argument. The stored label, result and text
        // carry the state.
        return DefaultGrokVoiceController.isSameRoom(controller, null, this)
    }
}
