package conversation.adapter

import kotlinx.serialization.Serializable

// The hour-by-hour forecast of a weather card.
@Serializable(with = ForecastHourlySerializer::class)
data class ForecastHourly(
    val name: String,
    val metadata: ForecastMetadata? = null,
    val hours: List<Hour>,
)
