// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WidgetUpdateContinuation(
    private val helpers: ButtonHelpers,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public lateinit var session: ButtonHelpers

    var `result`: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended update.
        this.label = this.label or Integer.MIN_VALUE
        // The null arguments are fine because the resumed update reads its state, such as session,
        // from this object.
        return ButtonHelpers.update(this.helpers, null, null, this)
    }
}
