/*
 * Holds one forecast period's weather values as a serializable record, with its start and end kept
 * as strings.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so the generated serializer requires every one of them in the
 * input.
 */
@Serializable
data class DayPartForecast(
    val forecastStart: String,
    val forecastEnd: String,
    val cloudCover: Double,
    val conditionCode: String,
    val humidity: Double,
    val precipitationAmount: Double,
    val precipitationChance: Double,
    val precipitationType: String,
    val snowfallAmount: Double,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val windDirection: Int,
    val windGustSpeedMax: Double,
    val windSpeed: Double,
    val windSpeedMax: Double,
)
