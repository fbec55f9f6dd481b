package app.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** Scopes that screens remember. */
object ModifierExtensions {
    /** A scope for work that a screen starts, cancelled when the screen leaves the composition. */
    @Composable
    fun rememberAppScope(): CoroutineScope = rememberCoroutineScope()
}
