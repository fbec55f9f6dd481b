// Compose runtime's MutableFloatState under its minified name (built with n0_2(value)).
package z4

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

typealias n0_2 = MutableFloatState

fun n0_2(value: Float): n0_2 = mutableFloatStateOf(value)

/** f, the state's float value (its minified name). */
fun MutableFloatState.f(): Float = floatValue

/** g, sets the state's float value (its minified name). */
fun MutableFloatState.g(value: Float) {
    floatValue = value
}
