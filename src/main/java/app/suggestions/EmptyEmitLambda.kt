package app.suggestions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passed to onStart, so the collector gets an empty list before any response arrives.
 */
class EmptyEmitLambda : suspend (FlowCollector<Any?>) -> Unit {

    // Emit an empty list to the downstream collector.
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<Any?>())
    }
}
