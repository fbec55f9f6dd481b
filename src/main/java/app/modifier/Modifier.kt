// Compose UI's Modifier under this package's name.
package app.modifier

typealias Modifier = androidx.compose.ui.Modifier
