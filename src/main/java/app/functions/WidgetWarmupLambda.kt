// ContinuationImpl and SuspendLambda are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import ai.x.grom.widget.GrokAppWidgetReceiver
import android.content.Context
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares one widget by having receiver.widget present it with an ActionContext for the widget id
 * and a WidgetCallback, inside a two-argument suspend lambda over a CoroutineScope. The scope is
 * not kept, because create only copies the context, id and completion. It has two labels: 0 for
 * the first run, and 1 for the resume after present suspends with this lambda as its continuation.
 */
internal class WidgetWarmupLambda(
    private val receiver: GrokAppWidgetReceiver,
    private val appContext: Context,
    private val appWidgetId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WidgetWarmupLambda(this.receiver, this.appContext, this.appWidgetId, completion as Continuation<Any?>)
    }

    public override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as WidgetWarmupLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val item = this.receiver.widget
            // Set before present so that a resume lands in the label 1 branch.
            this.label = 1
            val set = WidgetFlags.pending
            // WidgetCleaner.clean runs first only on API level 29 or higher and only while
            // WidgetFlags.pending reads true; otherwise presentation starts directly.
            if (Build.VERSION.SDK_INT >= 29 && set.get()) {
                WidgetCleaner.clean()
            }
            val ac = ActionContext(this.appWidgetId)
            val callback = WidgetCallback(4, 0, null)
            val presented = item.present(
                this.appContext,
                ac,
                null,
                callback,
                this,
            )
            // The inner expression yields the marker only when present returned it, so this passes
            // suspension up and otherwise drops the result and ends with Unit.
            if ((if (presented !== suspended) Unit else presented) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
