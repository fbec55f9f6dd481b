// Compose UI's Outline (a shape laid out at a size) under its minified name.
package U4

typealias O_2 = androidx.compose.ui.graphics.Outline
