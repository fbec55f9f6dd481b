/*
 * Gives the app's medium shape, which rounds every corner by 12 dp. The composer is accepted but
 * never read.
 */
package app.palette

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes. */
object CornerShapes {
    @JvmStatic
    fun medium(@Suppress("UNUSED_PARAMETER") composer: Composer): Shape = RoundedCornerShape(12.dp)
}
