@file:Suppress("ClassName")

package L5

import androidx.compose.ui.unit.Dp

/** The dp value as a float. */
val Dp.x: Float get() = value

/** Whether two dp values are equal (Dp.equals on the unboxed floats). */
fun Dp.Companion.a(first: Float, second: Float): Boolean = first == second
