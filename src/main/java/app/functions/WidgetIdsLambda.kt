// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import ai.x.grom.widget.GrokAppWidgetReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs receiver.refreshWidgets for a fixed context and widget id array, as a two-argument suspend
 * lambda that takes a CoroutineScope. invoke builds a fresh copy through create, which stores the
 * scope, and starts that copy with a Unit result. invokeSuspend is a two-state machine: label 0
 * makes the call, passing this lambda as the continuation, and label 1 finishes after
 * refreshWidgets resumes it.
 */
internal class WidgetIdsLambda(
    private val receiver: GrokAppWidgetReceiver,
    private val appContext: Context,
    private val appWidgetIds: IntArray,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Only create sets this, and the first run casts it to CoroutineScope, so the cast fails if it
     * was never set.
     */
    public var scope: Any? = null

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val widgetIdsLambda = WidgetIdsLambda(
            this.receiver,
            this.appContext,
            this.appWidgetIds,
            completion as Continuation<Any?>,
        )
        widgetIdsLambda.scope = value
        return widgetIdsLambda
    }

    public override fun invoke(p1: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(p1, completion) as WidgetIdsLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        val coroutineScope = this.scope as CoroutineScope
        // Set before the call so that a resume, which re-enters invokeSuspend, takes the label 1
        // branch instead of refreshing again.
        this.label = 1
        val outcome = this.receiver.refreshWidgets(
            coroutineScope,
            this.appContext,
            this.appWidgetIds,
            this,
        )
        return if (outcome == any) {
            any
        } else Unit
    }
}
