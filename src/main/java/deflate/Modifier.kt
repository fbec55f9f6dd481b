// Compose UI's Modifier under this package's name.
package deflate

typealias Modifier = androidx.compose.ui.Modifier
