// Compose UI's Modifier and Alignment types under their minified names.
@file:Suppress("ClassName")

package N4

typealias Modifier = androidx.compose.ui.Modifier
typealias i_2 = androidx.compose.ui.Alignment.Vertical
