@file:Suppress("ClassName")

package l5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Compose's Measurable under its minified name. */
typealias g0_2 = Measurable

/** Measurable.measure(constraints). */
fun Measurable.B(constraints: Constraints) = measure(constraints)
