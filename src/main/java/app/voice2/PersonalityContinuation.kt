@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation state carrier used by `DefaultGrokVoiceController`.
 */
class PersonalityContinuation(
    val controller: DefaultGrokVoiceController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0
    /**
     * These fields are not touched here, so whatever they held when the call suspended is still
     * there on resumption.
     */
    var payload: Any? = null
    var text: String? = null
    var owner: DefaultGrokVoiceController? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        this.label = label or Int.MIN_VALUE
        // Re-enters fetchTokenAndConnect with null as its second argument. The label, result and
        // saved fields carry the state instead.
        return DefaultGrokVoiceController.fetchTokenAndConnect(controller, null, this)
    }
}
