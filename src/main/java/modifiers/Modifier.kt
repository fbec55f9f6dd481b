// Compose UI's Modifier under this package's name.
package modifiers

typealias Modifier = androidx.compose.ui.Modifier
