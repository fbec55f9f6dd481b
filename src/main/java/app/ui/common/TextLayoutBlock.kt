/*
 * Function1 that branches on the width field: values 0 to 3 place a captured Placeable in a
 * placement scope, and any other value builds a text selection path. The x and y fields act as
 * coordinates, as bounds to center within, or as selection offsets.
 */
package app.ui.common

import U4.j
import android.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.roundToInt
import y5.B_2

/**
 * Placement and selection-path lambdas capturing two positions and one target
 * object; [width] selects the variant.
 */
class TextLayoutBlock(
    val x: Int,
    val y: Int,
    val width: Int,
    val target: Any?,
) : Function1<Any?, Unit> {

    /**
     * This constructor fixes width to 3, the centering variant.
     */
    constructor(x: Int, y: Int, placeable: Placeable) : this(x, y, 3, placeable)

    override fun invoke(p1: Any?) {
        when (width) {
            0 -> (p1 as PlacementScope).h(target as Placeable, x, y, 0f)
            1,
            2,
            -> PlacementScope.i(p1 as PlacementScope, target as Placeable, x, y)
            3 -> {
                // Centers the placeable inside the captured bounds.
                val placeable = target as Placeable
                // For example, x = 100 with a placeable.x of 40 gives (100 - 40) / 2 = 30, rounded
                // to the nearest int.
                PlacementScope.i(
                    p1 as PlacementScope,
                    placeable,
                    ((x - placeable.x) / 2f).roundToInt(),
                    ((y - placeable.Y) / 2f).roundToInt(),
                )
            }
            else -> drawSelection(p1 as B_2, target as j)
        }
    }

    private fun drawSelection(
        item: B_2,
        pathBuilder: j,
    ) {
        val start = item.d(x)
        val end = item.d(y)

        val textLength = item.a.e.length
        // The offsets mapped through item.d must satisfy 0 <= start <= end <= text length;
        // otherwise E5.a_2.a receives a message before the path is built.
        if (start < 0 || start > end || end > textLength) {
            E5.a_2.a(
                "start(" + start + ") or end(" + end + ") is out of range [0.." +
                    item.a.e.length + "], or start > end!"
            )
        }

        val path = Path()
        val textLayout = item.a.d
        textLayout.g.getSelectionPath(start, end, path)

        val verticalShift = textLayout.i
        if (verticalShift != 0 && !path.isEmpty) {
            path.offset(0f, verticalShift.toFloat())
        }

        // Packs the offset (0, item.f) as two raw float bit patterns.
        val selectionPath = j(path)
        // The high 32 bits hold the bits of 0f and the low 32 bits hold those of item.f, so the
        // horizontal offset is zero.
        selectionPath.l((0f.toRawBits().toLong() shl 32) or (item.f.toRawBits().toLong() and 0xffffffffL))
        pathBuilder.d(selectionPath, 0L)
    }
}
