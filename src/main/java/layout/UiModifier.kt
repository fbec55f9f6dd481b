// Compose UI's Modifier under a readable name.
package layout

typealias UiModifier = androidx.compose.ui.Modifier
