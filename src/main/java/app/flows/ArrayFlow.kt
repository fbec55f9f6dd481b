package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the [values] of an array, in order; [kind] names the call site and changes nothing. */
class ArrayFlow<T>(private val values: Array<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        for (value in values) collector.emit(value)
    }
}
