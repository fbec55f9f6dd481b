// Compose UI's Shape under its minified name.
package U4

typealias Z_2 = androidx.compose.ui.graphics.Shape
