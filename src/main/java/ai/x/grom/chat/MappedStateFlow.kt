package ai.x.grom.chat

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * [source] seen through [transform] as a state flow of its own, without a scope: the value is
 * transformed when read (once per source value) and collectors get each distinct result.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MappedStateFlow<S, T>(private val source: StateFlow<S>, private val transform: (S) -> T) : StateFlow<T> {
    @Volatile
    private var cache: Pair<S, T>? = null

    override val value: T
        get() = valueOf(source.value)

    private fun valueOf(from: S): T {
        cache?.let { (s, t) -> if (s === from) return t }
        return transform(from).also { cache = from to it }
    }

    override val replayCache: List<T> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.map { valueOf(it) }.distinctUntilChanged().collect(collector)
        throw IllegalStateException("a state flow never completes")
    }
}
