// kotlinx.coroutines.flow's catch operator, as the flow class it builds, under a minified name.
package zh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** [upstream] with its failures handed to [action] (upstream.catch(action)). */
class C_2<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.catch(action).collect(collector)
}
