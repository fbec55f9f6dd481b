package app.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * For each "feed needed" value, emits (until the next value) what [whileNeeded] gives while the
 * feed is needed (the socket's state), otherwise [idle]. [continuation] and [kind] are the
 * decompiled lambda's and change nothing.
 */
internal class VisibilityTransform(
    private val continuation: Any?,
    private val idle: Flow<Any?>,
    private val whileNeeded: () -> Any,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, needed: Any?) {
        collector.emitAll(if (needed == true) whileNeeded() as Flow<Any?> else idle)
    }
}
