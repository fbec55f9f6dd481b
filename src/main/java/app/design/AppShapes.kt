package app.design

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes: cards, and the thumbnails inside them. */
object AppShapes {
    @JvmField
    val card: Shape = RoundedCornerShape(16.dp)

    @JvmField
    val thumbnail: Shape = RoundedCornerShape(8.dp)
}
