package app.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes the theme gives to recurring elements. */
object ThemeShapes {
    /** The round frame of a small avatar or logo in a list row. */
    fun imageShape(): Shape = CircleShape

    /** The corners of a button inside a group: the inner edges where buttons meet. */
    val buttonShape: RoundedCornerShape = RoundedCornerShape(8.dp)
}
