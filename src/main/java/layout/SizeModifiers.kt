/*
 * Java-facing helpers that take sizes as Float, Dp or any Number and apply the matching Compose
 * foundation modifier to the modifier passed in. Number values go through d(), which converts them
 * to Float and then to dp. In the masked functions, bit 1 stands for the first size, 2 for the
 * second, 4 for the third and 8 for the fourth. For example, sizeIn with mask 5 leaves minWidth
 * and maxWidth unspecified. Each call returns a new chained modifier, and several names, such as
 * fill, fillMax and fillSize, make one and the same call.
 */
package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** Compose's size modifiers in the form the decompiled callers use (sizes in dp). */
object SizeModifiers {
    /** Compose's Modifier.size(width, height). */
    @JvmStatic
    fun size(width: Float, height: Float, modifier: Modifier): Modifier = modifier.size(width.dp, height.dp)

    /** Compose's Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Takes this fraction of the incoming maximum width and height; 0.5 takes half of each.
     */
    @JvmStatic
    fun fill(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * Applies the fraction to the maximum height only; width is left as measured.
     */
    @JvmStatic
    fun fillHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /**
     * Same call as fill.
     */
    @JvmStatic
    fun fillMax(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * Same call as fillWidth.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /**
     * Any Number is accepted, so an Int 24 and a Double 24.0 both become 24.dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Number): Modifier = modifier.height(height.d())

    /** defaultMinSize; a value whose [mask] bit is set was not given (Dp.Unspecified). */
    @JvmStatic
    fun minimumSize(modifier: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier = modifier.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else minWidth.d(), if (mask and 2 != 0) Dp.Unspecified else minHeight.d())

    /**
     * Kotlin picks the Float overload above when both arguments are Float, and this one for other
     * Number types; the modifier comes last in both.
     */
    @JvmStatic
    fun size(width: Number, height: Number, modifier: Modifier): Modifier = modifier.size(width.d(), height.d())

    /**
     * The Dp is used as given, without conversion, for both width and height.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** Compose's Modifier.size(size) with the size in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.d())

    /** sizeIn in dp; a bound whose [mask] bit is set was not given (Dp.Unspecified). */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, maxHeight: Number, mask: Int): Modifier = modifier.sizeIn(
        if (mask and 1 != 0) Dp.Unspecified else minWidth.d(), if (mask and 2 != 0) Dp.Unspecified else minHeight.d(),
        if (mask and 4 != 0) Dp.Unspecified else maxWidth.d(), if (mask and 8 != 0) Dp.Unspecified else maxHeight.d(),
    )

    /**
     * Sets the preferred width only; height is not constrained here.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Number): Modifier = modifier.width(width.d())

    /** wrapContentWidth; bit 1 of [mask] set = unbounded not given (false). */
    @JvmStatic
    fun wrapWidth(modifier: Modifier, align: Alignment.Horizontal, mask: Int): Modifier = modifier.wrapContentWidth(align)

    /**
     * Converts through Float, so a Double or Long beyond Float's precision is rounded before
     * becoming dp.
     */
    private fun Number.d(): Dp = toFloat().dp
}
