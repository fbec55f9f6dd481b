/*
 * Plugin-serialized daily forecast with a name, optional metadata defaulting to null, and a list
 * of day-part forecasts.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.ForecastDaily")
data class ForecastDaily(
    val name: String,
    val metadata: ForecastMetadata? = null,
    val days: List<DayPartForecast>
)
