/*
 * Measures an attribution row of up to four children found by layout id, giving width to the
 * timestamp first and then to badges, display name and username in turn from what is left. Text
 * children share one first baseline and badges sit against it, and the y positions, their topmost
 * value and the spacing go to AttributionLayout, which places the children left to right.
 */
package app.layout.attribution

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class AttributionMeasurePolicy(private val spacing: Int, private val badgeOffset: Int) :
  MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    /**
     * Measure the display name, user name, badges, and timestamp First measure the timestamp
     * because it does not shrink And it is the last element.
     **/
    val timestampPlaceable: Placeable? =
      measurables
        .firstOrNull { it.layoutId == "timestampLayoutId" }
        ?.measure(constraints.copy(minWidth = 0))
    // Width still free after the timestamp; e.g. maxWidth 300 and a 50 px timestamp leave 250.
    val totalRemainingForSpace =
      constraints.maxWidth - (timestampPlaceable?.width ?: 0)
    /**
     * If the width is bounded, limit the other elements to the width that is still available.
     **/
    val badgePlaceable = measurables
      .firstOrNull { it.layoutId == "badgeLayoutId" }
      ?.measure(
        if (constraints.hasBoundedWidth) {
          // Reserves one spacing gap before the badges: with 250 free and spacing 8, badges may
          // take at most 242; max keeps the bound from going negative.
          constraints.copy(
            minWidth = 0,
            maxWidth = max(0, totalRemainingForSpace - spacing)
          )
        } else {
          constraints
        }
      )
    // One spacing is subtracted even when no badge child exists; 250 free with a 20 px badge
    // leaves 222, so the display name may take at most 214.
    val remainingAfterBadges = totalRemainingForSpace -
      (spacing + (badgePlaceable?.width ?: 0))

    /**
     * Measure display name
     **/
    val displayNamePlaceable: Placeable? = measurables
      .firstOrNull { it.layoutId == "displayNameId" }
      ?.measure(
        if (constraints.hasBoundedWidth) {
          constraints.copy(
            minWidth = 0,
            maxWidth = max(0, remainingAfterBadges - spacing)
          )
        } else {
          constraints
        }
      )
    val remainingAfterDisplayNameSpacing = remainingAfterBadges -
      (spacing + (displayNamePlaceable?.width ?: 0))

    /**
     * Measure user names elements.
     **/
    val userNamePlaceable: Placeable? = measurables
      .firstOrNull { it.layoutId == "usernameId" }
      ?.measure(
        if (constraints.hasBoundedWidth) {
          // Username is measured last, so it gets only what earlier children left and can be held
          // to zero width.
          constraints.copy(
            minWidth = 0,
            maxWidth = max(0, remainingAfterDisplayNameSpacing - spacing)
          )
        } else {
          constraints
        }
      )
    val placeables = AttributionPlaceables(
      displayNamePlaceable,
      badgePlaceable,
      userNamePlaceable,
      timestampPlaceable
    )
    // Only present children count, with one spacing per adjacent pair, matching the gaps
    // AttributionLayout inserts.
    val placeableList = listOfNotNull(
      placeables.displayName,
      placeables.badges,
      placeables.username,
      placeables.timestamp
    )
    /**
     * Measured width is just width of elements + spacing.
     **/
    val width = placeableList
      .sumOf { it.width } + ((placeableList.size - 1).coerceAtLeast(0) * spacing)
    // Badges are left out of the shared baseline; display name baseline 30 and username baseline
    // 20 give 30.
    val baseLine =
      listOfNotNull(placeables.displayName, placeables.username, placeables.timestamp)
        .maxOfOrNull { it[FirstBaseline] } ?: 0
    // Text children shift so baselines meet (display name at 0, username at 10 above); a 16 px
    // badge with offset 2 starts at 16. Absent children get Int.MIN_VALUE, which later steps skip.
    val yPositions = YPositions(
      placeables.displayName?.let { baseLine - it[FirstBaseline] } ?: Int.MIN_VALUE,
      placeables.badges?.let { baseLine - it.height + badgeOffset } ?: Int.MIN_VALUE,
      placeables.username?.let { baseLine - it[FirstBaseline] } ?: Int.MIN_VALUE,
      placeables.timestamp?.let { baseLine - it[FirstBaseline] } ?: Int.MIN_VALUE
    )

    // Topmost position, negative when a badge rises above the text; AttributionLayout subtracts it
    // so that child lands at y 0.
    val minYPosition = listOfNotNull(
      placeables.displayName?.let { yPositions.displayName },
      placeables.badges?.let { yPositions.badges },
      placeables.username?.let { yPositions.username },
      placeables.timestamp?.let { yPositions.timestamp }
    ).minOrNull() ?: 0

    // Height spans from the topmost child's top to the lowest child's bottom.
    val height = (listOfNotNull(
        placeables.displayName?.let { yPositions.displayName + it.height },
        placeables.badges?.let { yPositions.badges + it.height },
        placeables.username?.let { yPositions.username + it.height },
        placeables.timestamp?.let { yPositions.timestamp + it.height }
      ).maxOrNull() ?: 0) - minYPosition

    return layout(
      width = width,
      height = height,
      alignmentLines = emptyMap(),
      placementBlock = AttributionLayout(placeables, yPositions, minYPosition, spacing)
    )
  }
}
