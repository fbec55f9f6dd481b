package app.image

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A single-colour brush built from a packed colour (so Java can create it); [brush] is Compose's. */
data class SolidBrush(@JvmField val color: Long) {
    val brush: Brush get() = SolidColor(Color(color.toULong()))
}
