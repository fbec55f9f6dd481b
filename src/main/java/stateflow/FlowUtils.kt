package stateflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** kotlinx.coroutines' state-flow builders under the names the app's Java files call. */
object FlowUtils {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun mutableStateFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** flow.stateIn(scope, started, initialValue). */
    @JvmStatic
    fun stateIn(
        flow: Flow<Any?>,
        scope: CoroutineScope,
        started: kotlinx.coroutines.flow.SharingStarted,
        initialValue: Any?,
    ): StateFlow<Any?> = flow.stateIn(scope, started, initialValue)
}
