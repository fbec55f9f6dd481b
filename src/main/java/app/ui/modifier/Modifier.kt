// Compose UI's Modifier under this package's name.
package app.ui.modifier

typealias Modifier = androidx.compose.ui.Modifier
