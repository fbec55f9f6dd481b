@file:Suppress("ClassName")

package b4

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Foundation's rounded-corner shapes (RoundedCornerShapeKt) under their minified names. */
object g_2 {
    /** RoundedCornerShape with each corner's radius in dp: top start, top end, bottom end, bottom start. */
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
