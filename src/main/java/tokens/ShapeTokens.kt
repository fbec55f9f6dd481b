package tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes, for Java callers. */
object ShapeTokens {
    /** A card's shape: 16 dp rounded corners (as `app.ui.shapes.cardShape`). */
    @JvmStatic
    fun cardShape(composer: Composer): Shape = RoundedCornerShape(16.dp)
}
