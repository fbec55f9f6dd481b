// Compose runtime's MutableIntState under its minified name: o0_2, the snapshot-backed
// implementation (built with o0_2(value)).
package z4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

typealias o0_2 = MutableIntState

fun o0_2(value: Int): o0_2 = mutableIntStateOf(value)

/** f, the state's int value (its minified name). */
fun MutableIntState.f(): Int = intValue

/** g, sets the state's int value (its minified name). */
fun MutableIntState.g(value: Int) {
    intValue = value
}
