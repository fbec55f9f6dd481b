package app.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the theme gives to recurring elements. */
object ThemeShapes {
    /** The round frame of a small avatar or logo in a list row. */
    fun imageShape(): Shape = CircleShape
}
