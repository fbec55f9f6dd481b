package app.ui6

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import S3.a
import S3.d
import androidx.compose.ui.layout.Placeable.PlacementScope
import l5.h

/**
 * Placement block: places the first two placeables at the origin, centers the third
 * horizontally between the insets, puts the fourth at the bottom and places the fifth
 * only when [alignment] is present.
 */
class ContentPlacer(
    val p1: Placeable,
    val p2: Placeable,
    val p3: Placeable,
    val width: Int,
    val alignmentStart: WindowInsets,
    val density: MeasureScope,
    val height: Int,
    val removedAlignment: Int,
    val p4: Placeable,
    val alignment: M1_2?,
    val p5: Placeable,
    val alignment2: Int?
) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        val scope = param1 as PlacementScope
        l5.i(scope, p1, 0, 0)
        scope.h(p2, 0, 0, 0f)
        
        // Integer division truncates. For example, width 400, p3 100, d 20 and a 40 give (400 -
        // 100 + 20 - 40) / 2 = 140.
        val centerX = (width - p3.width + alignmentStart.d(density, density.layoutDirection) - alignmentStart.a(density, density.layoutDirection)) / 2
        scope.h(p3, centerX, height - removedAlignment, 0f)
        scope.h(p4, 0, height - p4.height, 0f)
        
        if (alignment != null) {
            // When alignment is set, alignment2 must be non-null or this throws.
            scope.h(p5, alignment.a, height - alignment2!!, 0f)
        }
    }
}
