package app.barchart

import androidx.compose.ui.graphics.Color

/** A quote gutter's default color: the content color at a quarter of its opacity. */
object GutterColorTransform : (Color) -> Color {
    override fun invoke(color: Color): Color = color.copy(alpha = 0.25f)
}
