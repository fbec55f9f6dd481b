// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import ai.x.grom.widget.GrokAppWidgetReceiver
import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a new options Bundle for one widget id to receiver.updateOptions from inside a
 * two-argument suspend lambda over a CoroutineScope. Each run goes through create, which builds a
 * fresh instance with the same captured arguments plus the caller's completion, and then through
 * invokeSuspend. The state machine has two labels: 0 performs the call, and 1 finishes after
 * updateOptions resumes it.
 */
internal class WidgetOptionsLambda(
    private val receiver: GrokAppWidgetReceiver,
    private val appContext: Context,
    private val appWidgetId: Int,
    private val newOptions: Bundle,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the scope given to create; the cast on the first run fails if it was never set, as on
     * an instance not made by create.
     */
    public var scope: Any? = null

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val widgetOptionsLambda = WidgetOptionsLambda(
            this.receiver,
            this.appContext,
            this.appWidgetId,
            this.newOptions,
            completion as Continuation<Any?>,
        )
        widgetOptionsLambda.scope = value
        return widgetOptionsLambda
    }

    public override fun invoke(p1: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(p1, completion) as WidgetOptionsLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure that updateOptions delivers on resume; otherwise the lambda ends
            // with Unit.
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        val coroutineScope = this.scope as CoroutineScope
        // Advancing the label before the call means a resume after suspension finishes the lambda
        // instead of sending the options a second time.
        this.label = 1
        val outcome = this.receiver.updateOptions(
            coroutineScope,
            this.appContext,
            this.appWidgetId,
            this.newOptions,
            this,
        )
        return if (outcome == any) {
            any
        } else Unit
    }
}
