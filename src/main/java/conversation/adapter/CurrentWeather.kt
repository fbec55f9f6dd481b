/*
 * Models the conditions now at a weather card's place and exposes generated serializers under the
 * names the lookups use. Only asOf, conditionCode and temperature lack defaults, so input missing
 * any of them fails to decode. Every other absent field becomes null.
 */
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The conditions now at a weather card's place. Temperatures are in °C, speeds in km/h.
@Serializable
data class CurrentWeather(
    val name: String? = null,
    val metadata: ForecastMetadata? = null,
    val asOf: String,
    val cloudCover: Double? = null,
    val conditionCode: String,
    val daylight: Boolean? = null,
    val humidity: Double? = null,
    val precipitationIntensity: Double? = null,
    val pressure: Double? = null,
    val pressureTrend: String? = null,
    val temperature: Double,
    val temperatureApparent: Double? = null,
    val temperatureDewPoint: Double? = null,
    val uvIndex: Int? = null,
    val visibility: Double? = null,
    val windDirection: Int? = null,
    val windGust: Double? = null,
    val windSpeed: Double? = null,
)

/**
 * The plugin-generated serializer applies the defaults above.
 */
internal val CurrentWeatherSerializer: KSerializer<CurrentWeather> = CurrentWeather.serializer()

internal val ForecastDailySerializer: KSerializer<ForecastDaily> = ForecastDaily.serializer()
