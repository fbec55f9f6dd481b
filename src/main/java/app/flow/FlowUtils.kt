// kotlinx.coroutines.flow's builders and terminal calls under the names the app's code gives them.
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll as ktEmitAll
import kotlinx.coroutines.flow.first as ktFirst
import kotlinx.coroutines.launch

object FlowUtils {
    /**
     * MutableSharedFlow with the defaults a bit mask selects: bit 1 no replay, bit 2 no extra
     * buffer, bit 4 suspending on overflow.
     */
    @JvmStatic
    fun create(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )

    @JvmStatic
    fun <T> mutableFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> stateFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    suspend fun <T> emitAll(collector: FlowCollector<T>, flow: Flow<T>) = collector.ktEmitAll(flow)

    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.ktFirst()
}

/** Collects this flow into [collector] in [scope]; the job ends with the flow or the scope. */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }
