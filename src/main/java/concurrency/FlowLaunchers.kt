package concurrency

import app.coroutines.launchCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collecting a flow in a scope, as the settings component calls it ([launchCollect]). */
object FlowLaunchers {
    /** Collects [flow] in [scope], handing each value to [collector] in turn; ends with the scope. */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: suspend (T) -> Unit): Job =
        launchCollect(flow, scope, collector)
}
