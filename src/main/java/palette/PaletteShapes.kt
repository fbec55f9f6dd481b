package palette

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import design.Dimens

/** The shapes of the app's list rows. */
object PaletteShapes {
    /** A list row's shape: rounded like its highlight. */
    fun itemShape(): Shape = RoundedCornerShape(Dimens.cornerRadius)
}
