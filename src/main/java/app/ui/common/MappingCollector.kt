package app.ui.common

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each collected value with the current [Resources] before forwarding
 * it to the downstream collector. [kind] tells two otherwise identical variants apart.
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: (Resources, Any?) -> Any?,
    val context: MutableState<Resources>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // `context.value` is read for each emission, so a newer `Resources` applies to later
        // values.
        val mapped = mapper(context.value, value)
        downstream.emit(mapped)
    }
}
