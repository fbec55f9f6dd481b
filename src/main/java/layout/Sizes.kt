// Compose foundation's size modifiers under readable names (values in dp).
package layout

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds the same helpers as SizeModifiers under other names. In minSize and size the modifier
 * comes last, and sizes given as Number go through d().
 */
object Sizes {
    /**
     * A fraction of 1 fills the whole incoming maximum width and height.
     */
    @JvmStatic
    fun fillSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * The fraction applies to the maximum width only.
     */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Both minimums are always given here, so neither can be left as Dp.Unspecified.
     */
    @JvmStatic
    fun minSize(minWidth: Number, minHeight: Number, modifier: Modifier): Modifier = modifier.defaultMinSize(minWidth.d(), minHeight.d())

    /**
     * Width and height are converted separately, so 48 and 24 give a 48 by 24 dp size.
     */
    @JvmStatic
    fun size(width: Number, height: Number, modifier: Modifier): Modifier = modifier.size(width.d(), height.d())

    /**
     * One value is used for both width and height.
     */
    @JvmStatic
    fun square(modifier: Modifier, size: Number): Modifier = modifier.size(size.d())

    /**
     * Same call as square.
     */
    @JvmStatic
    fun squareSize(modifier: Modifier, size: Number): Modifier = modifier.size(size.d())

    /**
     * Sets the preferred width only.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Number): Modifier = modifier.width(width.d())

    /** wrapContentWidth; bit 1 of [mask] set = unbounded not given (false). */
    @JvmStatic
    fun wrapWidth(modifier: Modifier, align: Alignment.Horizontal, mask: Int): Modifier = modifier.wrapContentWidth(align)

    /**
     * Converts any Number through Float to dp.
     */
    private fun Number.d(): Dp = toFloat().dp
}
