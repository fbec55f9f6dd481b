@file:Suppress("ClassName")

package l5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Measurable.measure(constraints). */
fun Measurable.B(constraints: Constraints) = measure(constraints)
