package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collecting a flow in a scope. */
object FlowLaunchers {
    /** Collects [flow] in [scope], handing each value to [collector] in turn; ends with the scope. */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { collector(it) } }
}
