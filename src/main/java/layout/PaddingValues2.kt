/*
 * Stores four paddings as plain dp floats and answers PaddingValues' queries by wrapping them back
 * into Dp. Left and right are chosen by layout direction, while top and bottom are fixed. Equality
 * and hashing cover all four values, so two instances with the same numbers compare equal.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's PaddingValues with a value for each side ([start], [top], [end], [bottom] in dp); start
 * and end follow the layout direction.
 */
@Immutable
class PaddingValues2(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : PaddingValues {
    /**
     * Unwraps each Dp to its float, so PaddingValues2(8.dp, 0.dp, 16.dp, 0.dp) stores start 8 and
     * end 16.
     */
    companion object {
        /** The same from Dp values. */
        operator fun invoke(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues2 =
            PaddingValues2(start.value, top.value, end.value, bottom.value)
    }

    /**
     * With start 8 and end 16, left padding is 8 in Ltr and 16 in Rtl.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) start.dp else end.dp

    override fun calculateTopPadding(): Dp = top.dp

    /**
     * Mirrors the left padding: end in Ltr, start in Rtl.
     */
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) end.dp else start.dp

    override fun calculateBottomPadding(): Dp = bottom.dp

    /**
     * Only another PaddingValues2 can be equal, never some other PaddingValues with the same
     * sides.
     */
    override fun equals(other: Any?): Boolean =
        other is PaddingValues2 && start == other.start && top == other.top && end == other.end && bottom == other.bottom

    /**
     * Combines with base 31 in the order start, top, end, bottom, the same fields that equals
     * compares.
     */
    override fun hashCode(): Int = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()

    /**
     * Each float is printed followed by a literal .dp, so start 8 reads start=8.0.dp.
     */
    override fun toString(): String = "PaddingValues(start=$start.dp, top=$top.dp, end=$end.dp, bottom=$bottom.dp)"
}
