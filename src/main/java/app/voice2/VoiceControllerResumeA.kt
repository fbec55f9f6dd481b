@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `DefaultGrokVoiceController`.
 */
class VoiceControllerResumeA(
    val controller: DefaultGrokVoiceController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * Resume step counter. The sign bit set in invokeSuspend sits on top of the step number and
     * does not replace it.
     */
    var label: Int = 0
    var result: Result<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters getParticipants with this same continuation, so the stored label and result
        // can drive it.
        return DefaultGrokVoiceController.getParticipants(controller, this)
    }
}
