package tokens

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import runtime.callComposable

/** The app's shapes, for Java callers. */
object ShapeTokens {
    /** A card's shape ([app.ui.shapes.cardShape]). */
    @JvmStatic
    fun cardShape(composer: Composer): Shape = callComposable(composer) { app.ui.shapes.cardShape() }
}
