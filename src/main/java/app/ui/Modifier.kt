// Compose UI's Modifier under this package's name.
package app.ui

typealias Modifier = androidx.compose.ui.Modifier
