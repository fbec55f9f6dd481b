package app.chat4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the encoded type name, so renaming the class keeps old data readable; missing
 * feels-like, humidity and wind decode as 0.0.
 */
@Serializable
@SerialName("ai.x.grom.chat.GrokChatComponent.CardAttachment.WeatherCard")
data class WeatherCard(
    override val id: CardId,
    override val type: String = "weather_card",
    val cityOrCountry: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val focus: String? = null,
    val currentTemperatureCelsius: Double,
    val currentFeelsLikeCelsius: Double = 0.0,
    val currentHumidity: Double = 0.0,
    val currentWindSpeedKmh: Double = 0.0,
    val conditionCodeToday: String,
    val dayWeathers: List<DayWeather>,
    val next24Hours: List<HourlyForecast>,
) : CardAttachment.LabeledEntry {
    /** The forecast's days, as the forecast views read them. */
    val days: List<DayWeather> get() = dayWeathers

    /** The next 24 hours, as the forecast views read them. */
    val hours: List<HourlyForecast> get() = next24Hours
}
