// Compose foundation's padding modifiers and PaddingValues helpers under readable names
// (values in dp; decompiled default masks mark arguments not given, whose default is 0);
// layout.Paddings is this object under the name its callers use.
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    @JvmStatic
    fun all(modifier: Modifier, all: Number): Modifier = modifier.padding(all.d())

    @JvmStatic
    fun calculateLeftPadding(padding: PaddingValues, direction: LayoutDirection): Dp = padding.calculateLeftPadding(direction)

    @JvmStatic
    fun calculateRightPadding(padding: PaddingValues, direction: LayoutDirection): Dp = padding.calculateRightPadding(direction)

    @JvmStatic
    fun horizontalVertical(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(horizontal.d(), vertical.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun only(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    @JvmStatic
    fun pad(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun padding(modifier: Modifier, all: Number): Modifier = modifier.padding(all.d())

    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Horizontal/vertical padding in dp; a value whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun padding(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    @JvmStatic
    fun padding(horizontal: Number, vertical: Number, modifier: Modifier): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Number): Modifier = modifier.padding(all.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingDefaults(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingSidesDefault(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    /** Horizontal/vertical padding in dp; a value whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun paddingSymmetric(horizontal: Number, vertical: Number, modifier: Modifier): Modifier = modifier.padding(horizontal.d(), vertical.d())

    /** PaddingValues(horizontal, vertical) in dp; a value whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun paddingValues(horizontal: Number, vertical: Number, mask: Int): PaddingValues = PaddingValues(horizontal.d(), vertical.d())

    @JvmStatic
    fun paddingValues(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun paddingXY(horizontal: Number, vertical: Number, modifier: Modifier): Modifier = modifier.padding(horizontal.d(), vertical.d())

    /** Padding on each side in dp; a side whose [mask] bit is set was not given and is 0. */
    @JvmStatic
    fun sides(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = modifier.padding(start.d(), top.d(), end.d(), bottom.d())

    /** Spacer: an empty layout taking the modifier's size. */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = S3.w0_2.d(modifier, composer)

    @JvmStatic
    fun symmetric(horizontal: Number, vertical: Number, modifier: Modifier): Modifier = modifier.padding(horizontal.d(), vertical.d())

    @JvmStatic
    fun wrapContentSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

    private fun Number.d(): Dp = toFloat().dp
}
