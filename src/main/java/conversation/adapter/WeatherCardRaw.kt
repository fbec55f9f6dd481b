/*
 * Serializable weather card record: focus and dateDay default to null, and every other property,
 * including the nested WeatherData, must be present.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
internal data class WeatherCardRaw(
    val id: String,
    val cardType: String,
    val locationOriginal: String,
    val cityOrCountry: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val focus: String? = null,
    val dateDay: String? = null,
    val weatherData: WeatherData,
)
