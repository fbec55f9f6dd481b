// Compose UI text's FontWeight under its minified name, with the minified weights the code reads.
@file:Suppress("ClassName")

package C5

import androidx.compose.ui.text.font.FontWeight

typealias B_2 = FontWeight

val FontWeight.Companion.I0: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.J0: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.K0: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.M0: FontWeight get() = FontWeight.Bold
