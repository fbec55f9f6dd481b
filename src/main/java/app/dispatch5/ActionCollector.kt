/*
 * Applies each emitted flow value to whatever stateHolder holds, with caseIndex choosing how: run
 * a stored action, shift a stored Offset's x, run the action only on true, or hand an Int to a
 * stored callback.
 */
package app.dispatch5

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
    val stateHolder: MutableState<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = stateHolder
        when (caseIndex) {
            0 -> {
                // The emitted value is ignored, and state is read on each emission, so the latest
                // stored action runs.
                val action = state.value as Function0<*>
                action.invoke()
            }
            1 -> {
                val floatValue = (value as Number).toFloat()
                // A null Offset means the delta is dropped.
                val currentValue = state.value as Offset?
                if (currentValue != null) {
                    // Shifts the packed x coordinate by the emitted delta and keeps y
                    val packed = currentValue.packedValue
                    val offsetX = Float.fromBits((packed shr 32).toInt()) + floatValue
                    val offsetY = Float.fromBits((packed and 0xffffffffL).toInt())
                    // Masking y's bits stops a negative y from sign-extending over x, e.g. (10,
                    // -5) plus 2.5 gives (12.5, -5).
                    val updated = (offsetX.toBits().toLong() shl 32) or (offsetY.toBits().toLong() and 0xffffffffL)
                    state.value = Offset(updated)
                }
            }
            2 -> {
                if (value as Boolean) {
                    val action = state.value as Function0<*>
                    action.invoke()
                }
            }
            else -> {
                val index = (value as Number).toInt()
                val callback = state.value as Function1<Any?, Any?>
                callback.invoke(index)
            }
        }
    }
}
