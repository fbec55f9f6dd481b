// Compose UI's Composer.materialize(modifier) under a readable name.
package app.ui.materialize

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    /** Compose UI's materialize: expands composed modifiers for the current composition. */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    /** The same, under the name the status banner calls. */
    @JvmStatic
    fun wrapModifierState(modifier: Modifier, composer: Composer): Modifier = materialize(modifier, composer)
}
