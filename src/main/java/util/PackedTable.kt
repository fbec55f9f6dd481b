package util

import app.coroutines.launchCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Observing a state flow for a component ([launchCollect]). */
object PackedTable {
    /** Hands [flow]'s current value and each later one to [callback], in [scope], until the scope ends. */
    fun <T> observe(flow: Flow<T>, scope: CoroutineScope, callback: suspend (T) -> Unit): Job =
        launchCollect(flow, scope, callback)
}
