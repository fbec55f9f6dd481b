/*
 * A continuation for ChatResponseHandler.handleResponse that keeps that function's locals between
 * suspensions. On resume it records the result and calls handleResponse again, passing placeholder
 * arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.chat4

import chat.QueryMetaData
import pellevo.AddResponseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    val owner: ChatResponseHandler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Locals of handleResponse kept across suspension points.
    var input: ph.e_2? = null
    var request: QueryMetaData? = null
    var response: AddResponseResponse? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label; the lower bits keep the saved state number.
        label = label or Integer.MIN_VALUE
        return owner.handleResponse(null, false, false, false, false, false, false, false, null, null, null, this)
    }
}
