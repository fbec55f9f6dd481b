/*
 * Serializable pair of start and end times, kept as plain strings without parsing.
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.image.api.model.VideoGenerationContract.DisplayablePeakHours")
data class DisplayablePeakHours(val startTime: String, val endTime: String)
