// kotlinx.coroutines.flow's operators under a grouping name.
package zh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Both members forward to the library operators; collectLatest cancels a running action as soon as
 * a newer value arrives.
 */
object FlowUtils {
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
