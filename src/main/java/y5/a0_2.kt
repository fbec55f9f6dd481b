// Compose UI text's TextStyle under its minified name.
@file:Suppress("ClassName")

package y5

typealias a0_2 = androidx.compose.ui.text.TextStyle
