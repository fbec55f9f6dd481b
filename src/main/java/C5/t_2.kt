// Compose UI text's FontFamily under its minified name.
@file:Suppress("ClassName")

package C5

typealias t_2 = androidx.compose.ui.text.font.FontFamily
