// Compose UI's MeasureScope (density and layout direction of a measure pass) under its minified name.
@file:Suppress("ClassName")

package l5

typealias S0_2 = androidx.compose.ui.layout.MeasureScope
