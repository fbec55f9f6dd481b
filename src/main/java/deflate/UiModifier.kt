// Compose UI's Modifier under a readable name.
package deflate

typealias UiModifier = androidx.compose.ui.Modifier
