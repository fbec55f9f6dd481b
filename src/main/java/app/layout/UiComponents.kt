package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The app's shared composables that callers reach through UiComponents. */
object UiComponents {
    /**
     * Shows [content] at full opacity when [enabled], else faded to 0.38, the same alpha the
     * preference styles give disabled content.
     */
    @JvmStatic
    @Composable
    fun LibraryButton(enabled: Boolean, content: @Composable () -> Unit) {
        Box(Modifier.alpha(if (enabled) 1.0f else 0.38f)) {
            content()
        }
    }
}
