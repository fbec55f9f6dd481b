/*
 * Adapts a CompositionParent's scheduleFrameEndCallback method to FrameEndScheduler. Equality and
 * hashing are based on that bound function reference, so two adapters for the same parent compare
 * equal.
 */
package ui.compose.host

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.compose.runtime.CompositionParent

class FrameEndCallbackAdapter(@JvmField val composition: CompositionParent) : FrameEndScheduler, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(1, composition, CompositionParent::class.java,
            "scheduleFrameEndCallback",
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0)
    }

    /**
     * The other object must also be both a FrameEndScheduler and a FunctionAdapter before the
     * delegates are compared.
     */
    override fun equals(other: Any?): Boolean =
        other is FrameEndScheduler && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
