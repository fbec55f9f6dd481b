// Compose UI's DrawScope under its minified name.
package W4

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope
