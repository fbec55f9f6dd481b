package tokens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** A colour of the theme named by its role. */
enum class ColorToken {
    /** Content drawn on the screen's background. */
    OnBackground;

    /** The theme's colour for this role. */
    val color: Color
        @Composable @ReadOnlyComposable get() = when (this) {
            OnBackground -> MaterialTheme.colorScheme.onBackground
        }
}
