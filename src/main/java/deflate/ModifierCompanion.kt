// Compose UI's empty Modifier (the Modifier companion) under readable names; the object is itself
// that empty Modifier.
package deflate

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    // No backing field: the object's own INSTANCE field keeps its name.
    val INSTANCE: Modifier get() = Modifier

    @JvmField
    val Instance: Modifier = Modifier

    @JvmField
    val companion: Modifier = Modifier

    @JvmField
    val empty: Modifier = Modifier

    @JvmField
    val instance: Modifier = Modifier
}
