// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.jobs.JobHandle

/**
 * Holds appContext, state and stateHolder so a suspended load can continue later.
 */
internal class WidgetLoadContinuation(
    private val helpers: ButtonHelpers,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var appContext: Context? = null

    public lateinit var state: Any

    public var stateHolder: JobHandle? = null

    var `result`: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended load.
        this.label = this.label or Integer.MIN_VALUE
        // The null arguments are fine because the resumed load reads its inputs from this object's
        // fields.
        return ButtonHelpers.load(this.helpers, null, null, this)
    }
}
