/*
 * A Flow whose collect behaviour is chosen by the integer kind, with source and argument cast to
 * whatever that kind needs. Most kinds collect one source flow through a wrapping collector, and
 * any unlisted kind combines an array of flows.
 */
package app.rootnav

import app.repository.ControllerCollector
import app.repository.RepositoryController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter<T>(
    @JvmField val kind: Int,
    @JvmField val source: Any,
    @JvmField val argument: Any,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {

            // Hands an upstream failure to the handler, which runs on the downstream collector
            6 -> {
                val cause = zh.z_2.f(source as Flow<T>, collector)
                // The handler runs only when the call returns a non-null Throwable, and it gets
                // the downstream collector as its receiver.
                if (cause != null) {
                    (argument as suspend FlowCollector<T>.(Throwable) -> Unit).invoke(collector, cause)
                }
            }

            // The code passed to TransformingCollector is not the kind itself: kinds 0 and 1 pass
            // 1 and 2, while kinds 3, 4 and 5 pass their own number.
            0 -> (source as Flow<Any?>).collect(TransformingCollector(1, collector, argument))

            1 -> (source as Flow<Any?>).collect(TransformingCollector(2, collector, argument))

            3 -> (source as Flow<Any?>).collect(TransformingCollector(3, collector, argument))

            4 -> (source as Flow<Any?>).collect(TransformingCollector(4, collector, argument))

            5 -> (source as Flow<Any?>).collect(TransformingCollector(5, collector, argument))

            // Kind 2 needs argument to be a RepositoryController; anything else throws
            // ClassCastException when collection starts.
            2 -> (source as Flow<Any?>).collect(ControllerCollector(collector, argument as RepositoryController, 1))

            // Combines the latest values of all source flows
            else -> Ah.b_2.a(
                zh.w0_2.x,
                zh.u0_2(null, argument as Function4<Any?, Any?, Any?, Any?, Any?>),
                collector,
                source as Array<Flow<*>>
            )
        }
    }
}
