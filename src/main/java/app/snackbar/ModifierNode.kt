// Compose UI's Modifier.Node under a readable name.
package app.snackbar

typealias ModifierNode = androidx.compose.ui.Modifier.Node
