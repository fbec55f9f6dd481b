@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `DefaultGrokVoiceController`.
 */
class SetStateContinuation(
    val controller: DefaultGrokVoiceController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null
    var enabled: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters setMicrophoneMuted with false on every resumption. The stored enabled value is
        // not passed here.
        return controller.setMicrophoneMuted(false, this)
    }
}
