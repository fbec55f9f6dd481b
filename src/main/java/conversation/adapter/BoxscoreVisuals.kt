/*
 * Serializable bundle of chart images, colors and boxscore state; images default to empty.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class BoxscoreVisuals(
  val images: List<ChartImage> = emptyList(),
  val colors: Colors,
  val boxscore: InjuryRawState,
)
