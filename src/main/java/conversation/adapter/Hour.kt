/*
 * Serializable hourly forecast record with twenty-one properties. None has a default value, so
 * kotlinx.serialization treats every one as required, and decoding fails if any key is absent.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class Hour(
	val forecastStart: String,
	val cloudCover: Double,
	val conditionCode: String,
	val daylight: Boolean,
	val humidity: Double,
	val precipitationAmount: Double,
	val precipitationIntensity: Double,
	val precipitationChance: Double,
	val precipitationType: String,
	val pressure: Double,
	val pressureTrend: String,
	val snowfallIntensity: Double,
	val snowfallAmount: Double,
	val temperature: Double,
	val temperatureApparent: Double,
	val temperatureDewPoint: Double,
	val uvIndex: Int,
	val visibility: Double,
	val windDirection: Int,
	val windGust: Double,
	val windSpeed: Double
)
