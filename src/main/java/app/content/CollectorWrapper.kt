package app.content

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps what a flow emits before handing it to [downstream]; [kind] picks the mapping. Kind 7 (the
 * image feed's connection registry) hands on whether the set of components that need the feed
 * connection is non-empty.
 */
class CollectorWrapper(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> downstream.emit((value as Set<*>).isNotEmpty())
            else -> throw IllegalArgumentException("collector kind $kind is not in the build")
        }
    }
}
