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
 * Wraps receiver.renameWidget for one widget id and name as a two-argument suspend lambda over a
 * CoroutineScope. create copies the captured context, id and name into a new instance tied to the
 * given completion and stores the scope value, and invoke starts that copy with a Unit result. The
 * receiver gets this lambda as its continuation, so if it suspends, its resume re-enters
 * invokeSuspend with label 1.
 */
internal class WidgetNameLambda(
    private val receiver: GrokAppWidgetReceiver,
    private val appContext: Context,
    private val appWidgetId: Int,
    private val name: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public var scope: Any? = null

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val widgetNameLambda = WidgetNameLambda(
            this.receiver,
            this.appContext,
            this.appWidgetId,
            this.name,
            completion as Continuation<Any?>,
        )
        widgetNameLambda.scope = value
        return widgetNameLambda
    }

    public override fun invoke(p1: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(p1, completion) as WidgetNameLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the lambda was resumed without having been
                // started through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed result from renameWidget is rethrown here, while a success
            // yields Unit and the value is dropped.
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        val coroutineScope = this.scope as CoroutineScope
        this.label = 1
        val outcome = this.receiver.renameWidget(
            coroutineScope,
            this.appContext,
            this.appWidgetId,
            this.name,
            this,
        )
        // Only the suspension marker is passed up; any direct result becomes Unit.
        return if (outcome == any) {
            any
        } else Unit
    }
}
