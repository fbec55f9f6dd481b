// kotlinx.coroutines.flow's top-level operators, merged under one minified name.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.FlowPreview::class)

package zh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Each member forwards to the kotlinx.coroutines.flow call named in its doc, except f, which adds
 * its own handling.
 */
object z_2 {
    /** stateIn(scope, started, initialValue). */
    @JvmStatic
    fun <T> A(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** MutableSharedFlow(replay, extraBufferCapacity). */
    @JvmStatic
    fun b(replay: Int, extraBufferCapacity: Int): MutableSharedFlow<Any?> = MutableSharedFlow(replay, extraBufferCapacity)

    /** transformLatest(transform). */
    @JvmStatic
    fun <T, R> B(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = flow.transformLatest(transform)

    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /**
     * Collects [flow] into [collector] and gives back what the upstream threw, or null when it
     * completed; a failure of the collector itself is thrown on.
     */
    @JvmStatic
    suspend fun <T> f(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
        // Holds the exact exception the collector threw, so the outer catch can tell it apart from
        // one thrown upstream.
        var downstreamFailure: Throwable? = null
        return try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // Recorded before rethrowing, so the same object is recognised by identity
                    // when it comes back out of the upstream's collect.
                    downstreamFailure = e
                    throw e
                }
            }
            // Reached only when the upstream completed normally.
            null
        } catch (e: Throwable) {
            // Identity, not type, marks a collector failure. Cancellation is rethrown too, so the
            // caller's cancellation isn't returned as an upstream error.
            if (e === downstreamFailure || e is kotlinx.coroutines.CancellationException) throw e
            // Any other throwable came from the upstream and is returned, not thrown. For example,
            // an upstream failing with IllegalStateException gives that exception as the result.
            e
        }
    }

    /** debounce(timeoutMillis). */
    @JvmStatic
    fun <T> j(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** distinctUntilChanged(). */
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** first(). */
    @JvmStatic
    suspend fun <T> p(flow: Flow<T>): T = flow.first()
}
