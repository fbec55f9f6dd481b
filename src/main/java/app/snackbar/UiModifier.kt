// Compose UI's Modifier under a readable name.
package app.snackbar

typealias UiModifier = androidx.compose.ui.Modifier
