// kotlinx.coroutines.flow's combine of two flows under a minified name.
package zh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class v0_2<A, B, R>(
    private val first: Flow<A>,
    private val second: Flow<B>,
    private val transform: suspend (A, B) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) = combine(first, second, transform).collect(collector)
}
