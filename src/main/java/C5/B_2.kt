// The minified weights the code reads on Compose UI text's FontWeight.
@file:Suppress("ClassName")

package C5

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.I0: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.J0: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.K0: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.M0: FontWeight get() = FontWeight.Bold
