package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A state flow of [transform] applied to [source]: it holds the mapped current value at once and
 * follows [source] for as long as [scope] lives.
 */
fun <T, R> mapState(source: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    source.map { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(source.value))
