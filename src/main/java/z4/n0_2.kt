// Compose runtime's MutableFloatState: n0_2(value) builds one (mutableFloatStateOf under its
// minified name).
package z4

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

fun n0_2(value: Float): MutableFloatState = mutableFloatStateOf(value)

/** f, the state's float value (its minified name). */
fun MutableFloatState.f(): Float = floatValue

/** g, sets the state's float value (its minified name). */
fun MutableFloatState.g(value: Float) {
    floatValue = value
}
