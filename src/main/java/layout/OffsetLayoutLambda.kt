package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.floor
import l5.h
import l5.x
import l5.Y

/**
 * Placement lambda for a layout. Kind 0 places the placeable shifted left by the floored offset;
 * kind 1 shifts it down by a fraction of its height, other kinds shift it right by a fraction
 * of its width.
 */
class OffsetLayoutLambda(
  val placeable: Placeable,
  val offset: Float,
  val kind: Int
) : Function1<PlacementScope, Unit> {

  /**
   * Offsets are truncated to Int; negative products truncate toward zero.
   */
  override fun invoke(placementScope: PlacementScope) {
    when (kind) {
      0 -> {
        // Floors before negating, so an offset of 2.7 gives x = -2 and -2.7 gives x = 3.
        val offsetX = -floor(offset).toInt()
        placementScope.h(placeable, offsetX, 0, 0.0F)
      }

      1 -> {
        val parentHeight = placeable.Y
        // The offset is a fraction: Y = 100 with offset 0.25 gives y = 25.
        val scaledCurrentHeight = (parentHeight * offset).toInt()
        l5.l(placementScope, placeable, 0, scaledCurrentHeight)
      }

      else -> {
        val i = placeable.x
        // The same fraction applied to x: x = 200 with offset 0.5 gives 100.
        val scaledCurrentWidth = (i * offset).toInt()
        l5.l(placementScope, placeable, scaledCurrentWidth, 0)
      }
    }
  }
}
