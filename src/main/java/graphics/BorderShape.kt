package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the app's drawing code names: [rectangle] is Compose's rectangle. */
object BorderShape {
    @JvmField val rectangle: Shape = RectangleShape
}
