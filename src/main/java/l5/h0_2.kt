@file:Suppress("ClassName")

package l5

/** Compose's MeasurePolicy under its minified name. */
typealias h0_2 = androidx.compose.ui.layout.MeasurePolicy
