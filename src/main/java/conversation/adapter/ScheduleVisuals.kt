/*
 * Serializable bundle of chart images, colors and schedule details; images default to empty.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleVisuals(
  val images: List<ChartImage> = emptyList(),
  val colors: Colors,
  val schedule: ScheduleDetails,
)
