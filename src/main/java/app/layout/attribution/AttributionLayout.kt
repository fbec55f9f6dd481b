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
      // Position placeables horizontally.
      placeables.displayName
        ?.let {
          // Subtracting padding shifts every child by the same amount, so the topmost one lands at
          // y = 0.
          it.place(xOffset, offsets.displayName - padding)
          xOffset += it.width
        }
      placeables.badges
        ?.let {
          // The spacing gap goes before badges, username and timestamp. The display name never
          // gets a leading gap.
          it.place(xOffset + spacing, offsets.badges - padding)
          xOffset += it.width + spacing
        }
      placeables.username
        ?.let {
          it.place(xOffset + spacing, offsets.username - padding)
          xOffset += it.width + spacing
        }
      placeables.timestamp
        ?.let {
          it.place(xOffset + spacing, offsets.timestamp - padding)
        }
    }
  }
}
