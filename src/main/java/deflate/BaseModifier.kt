// Compose UI's empty Modifier under a readable name; the object is itself that empty Modifier.
package deflate

import androidx.compose.ui.Modifier

object BaseModifier : Modifier by Modifier {
    // No backing field: the object's own INSTANCE field keeps its name.
    val INSTANCE: Modifier get() = Modifier

    @JvmField
    val empty: Modifier = Modifier

    @JvmField
    val instance: Modifier = Modifier
}
