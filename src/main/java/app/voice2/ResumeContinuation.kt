@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `DefaultGrokVoiceController`.
 */
class ResumeContinuation(
    val controller: DefaultGrokVoiceController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters handleServerEvent with null for its event argument. The stored label and
        // result decide where it continues.
        return DefaultGrokVoiceController.handleServerEvent(controller, null, this)
    }
}
