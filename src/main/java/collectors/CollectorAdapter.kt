package collectors

import kotlinx.coroutines.flow.FlowCollector
import result.Success

/**
 * Passes what a flow emits on to [downstream]; [kind] 13 (the answers of a gRPC stream) hands each
 * answer on as a [Success].
 */
class CollectorAdapter(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            13 -> downstream.emit(Success(value))
            else -> throw IllegalArgumentException("collector kind $kind is not in the build")
        }
    }
}
