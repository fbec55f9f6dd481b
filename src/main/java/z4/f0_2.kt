// Compose runtime's MutableIntState: o0_2(value) builds the snapshot-backed implementation
// (mutableIntStateOf under its minified name).
package z4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

fun o0_2(value: Int): MutableIntState = mutableIntStateOf(value)

/** f, the state's int value (its minified name). */
fun MutableIntState.f(): Int = intValue

/** g, sets the state's int value (its minified name). */
fun MutableIntState.g(value: Int) {
    intValue = value
}
