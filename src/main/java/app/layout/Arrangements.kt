// Compose foundation's Arrangement constants and spacedBy under readable names.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField
    val Bottom: Arrangement.Vertical = Arrangement.Bottom

    @JvmField
    val COLUMN_DEFAULT: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val EVEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmField
    val ROW_DEFAULT: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val Start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val columnTop: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val horizontalStart: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val rowCenter: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val rowStart: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy with the gap in dp. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    @JvmName("spacedByDp")
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    /** Arrangement.spacedBy (gap in dp) that places the spaced group by [alignment] in a Column. */
    @JvmStatic
    fun spacedByAligned(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)

    /** Arrangement.spacedBy (gap in dp) that places the spaced group by [alignment] in a Row. */
    @JvmStatic
    fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}
