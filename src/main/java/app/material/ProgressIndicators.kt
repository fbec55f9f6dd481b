/*
 * Draws Material 3's indeterminate circular indicator for callers that pass colours as packed
 * longs and hold a composer, filling unset arguments with defaults.
 */
package app.material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.callComposable

/** Material 3's indeterminate circular progress indicator in its decompiled form (colours packed, 0 unspecified). */
object ProgressIndicators {
    @JvmStatic
    fun CircularProgress(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        @Suppress("UNUSED_PARAMETER") strokeCap: Int,
        @Suppress("UNUSED_PARAMETER") gapSize: Float,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        callComposable(composer) {
            // A zero colour becomes the theme's circular colour and a zero track colour becomes
            // transparent. A stroke width of 0 or less becomes 4dp, so 2.5f gives 2.5dp but 0f
            // gives 4dp.
            CircularProgressIndicator(
                modifier ?: Modifier,
                (if (color == 0L) ProgressIndicatorDefaults.circularColor else Color(color.toULong())),
                if (strokeWidth > 0f) strokeWidth.dp else 4.dp,
                (if (trackColor == 0L) Color.Transparent else Color(trackColor.toULong())),
            )
        }
    }
}
