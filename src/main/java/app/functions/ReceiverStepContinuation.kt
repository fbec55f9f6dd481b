// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import ai.x.grom.widget.GrokAppWidgetReceiver
import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds what refreshWidgets needs across a suspension, so the call can continue from this object's
 * fields.
 */
internal class ReceiverStepContinuation(
    private val receiver: GrokAppWidgetReceiver,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public lateinit var appContext: Context

    var flags: Int = 0

    public lateinit var ids: IntArray

    var index: Int = 0

    var `result`: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended refresh.
        this.label = this.label or Integer.MIN_VALUE
        // The null arguments are fine because the resumed refreshWidgets reads its context, ids
        // and position from these fields.
        return this.receiver.refreshWidgets(null, null, null, this)
    }
}
