package app.layout.attribution

import androidx.compose.ui.layout.Placeable

/**
 * Places the measured row left to right. Offsets are baseline-aligned y positions, and padding is
 * their minimum.
 */
class AttributionLayout(
  private val placeables: AttributionPlaceables,
  private val offsets: YPositions,
  private val padding: Int,
  private val spacing: Int) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) {
      var xOffset = 0
      var gap = 0
      // Position placeables horizontally.
      placeables.displayName
        ?.let {
          // Subtracting padding shifts every child by the same amount, so the topmost one lands at
          // y = 0.
          it.place(xOffset, offsets.displayName - padding)
          xOffset += it.width
          gap = spacing
        }
      placeables.badges
        ?.let {
          // The spacing gap goes before badges, username and timestamp when a child precedes them.
          // The first placed child never gets a leading gap.
          it.place(xOffset + gap, offsets.badges - padding)
          xOffset += it.width + gap
          gap = spacing
        }
      placeables.username
        ?.let {
          it.place(xOffset + gap, offsets.username - padding)
          xOffset += it.width + gap
          gap = spacing
        }
      placeables.timestamp
        ?.let {
          it.place(xOffset + gap, offsets.timestamp - padding)
        }
    }
  }
}
