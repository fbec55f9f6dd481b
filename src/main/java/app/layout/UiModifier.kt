// Compose UI's Modifier under a readable name.
package app.layout

typealias UiModifier = androidx.compose.ui.Modifier
