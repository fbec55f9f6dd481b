// One of the app's merged helper classes (its minified name). Written here: a, the small
// indeterminate progress indicator of a status row.
@file:Suppress("ClassName")

package q9

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.callComposable

object c_2 {
    /** A spinning indicator [size] dp wide in the packed colour [color], as the decompiled callers call it. */
    @JvmStatic
    fun a(size: Float, changed: Int, color: Long, modifier: Modifier, composer: Composer) {
        callComposable(composer) {
            CircularProgressIndicator(
                modifier = modifier.size(size.dp),
                color = Color(color.toULong()),
                strokeWidth = 2.dp,
            )
        }
    }
}
