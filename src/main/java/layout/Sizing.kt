// Compose foundation's size modifiers under readable names (values in dp).
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A third set of the same size helpers. Number sizes go through d(), while a Dp is passed on as
 * is.
 */
object Sizing {
    /**
     * The fraction applies to both the maximum width and height.
     */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * The fraction applies to the maximum width only.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Sets the preferred height only.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Number): Modifier = modifier.height(height.d())

    /**
     * The modifier comes last; width and height are converted separately.
     */
    @JvmStatic
    fun size(width: Number, height: Number, modifier: Modifier): Modifier = modifier.size(width.d(), height.d())

    /**
     * Uses the Dp for both sides without conversion.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /**
     * Number form of size: 32 becomes 32.dp on both sides.
     */
    @JvmStatic
    fun sized(modifier: Modifier, size: Number): Modifier = modifier.size(size.d())

    /**
     * Converts any Number through Float to dp.
     */
    private fun Number.d(): Dp = toFloat().dp
}
