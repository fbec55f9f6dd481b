package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** A value of a flow (first) with the value before it (second, null for the flow's first value). */
typealias ImageSourcePair = Pair<Any?, Any?>

/** Each value of this flow paired with the one before it: first the value, second the previous value (null for the first). */
fun <T> Flow<T>.pairWithPrevious(): Flow<ImageSourcePair> = flow {
    var previous: T? = null
    collect { value ->
        emit(value to previous)
        previous = value
    }
}

/** Collects this flow into [collector] in [scope], until the returned job or the scope ends. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }
