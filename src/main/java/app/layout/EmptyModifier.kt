// Compose UI's empty Modifier under a readable name; the object is itself that empty Modifier.
package app.layout

import androidx.compose.ui.Modifier

object EmptyModifier : Modifier by Modifier {
    // No backing field: the object's own INSTANCE field keeps its name.
    val INSTANCE: Modifier get() = Modifier
}
