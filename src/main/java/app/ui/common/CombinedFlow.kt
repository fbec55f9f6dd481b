/*
 * Flow that picks an upstream source and a collector wrapper by kind each time it is collected,
 * casting its untyped fields to whatever that branch needs. Kinds 0 to 3 wrap the downstream and
 * collect first; every other kind emits first itself, then collects the update flow held in
 * function.
 */
package app.ui.common

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.shared.AccumulatorOperation
import app.shared.ForwardingCollector
import app.shared.StoreHandle
import app.sources.SourceFlow
import app.updates.UpdateFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import zh.d_2
import zh.r0_2

/**
 * Flow adapters selected by [kind]: mapping with resources (0, 1), forwarding with
 * a string key (2, 3), and an initial value followed by a collected flow (other kinds).
 */
class CombinedFlow(
    val first: Any?,
    val function: Any?,
    val context: Any?,
    val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(downstream: FlowCollector<Any?>) {
        // Fields are cast only inside the chosen branch, so a field of the wrong type throws
        // ClassCastException when collection starts rather than at construction.
        when (kind) {
            0 -> {
                val collector = MappingCollector(
                    downstream,
                    function as (Resources, Any?) -> Any?,
                    context as MutableState<Resources>,
                    0,
                )
                (first as Flow<Any?>).collect(collector)
            }

            // Same as kind 0 except that the source is cast to d_2 and the MappingCollector is
            // given kind 1.
            1 -> {
                val collector = MappingCollector(
                    downstream,
                    function as (Resources, Any?) -> Any?,
                    context as MutableState<Resources>,
                    1,
                )
                (first as d_2<Any?>).collect(collector)
            }

            2 -> {
                val collector = ForwardingCollector(downstream, function as StoreHandle, context as String, 0)
                (first as SourceFlow).collect(collector)
            }

            3 -> {
                val collector = ForwardingCollector(downstream, function as StoreHandle, context as String, 1)
                (first as Flow<Any?>).collect(collector)
            }

            else -> {
                // The same ref is handed to r0_2 along with the operation and downstream; for
                // example, first = 0 sends 0 downstream before any update is collected.
                val accumulator = Ref.ObjectRef<Any?>()
                accumulator.element = first

                // Emit the initial value first, then collect the remaining flow sharing the same ref.
                downstream.emit(accumulator.element)

                (function as UpdateFlow).collect(r0_2(accumulator, context as AccumulatorOperation, downstream))
            }
        }
    }
}
