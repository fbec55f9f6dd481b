package conversation.adapter

import kotlinx.serialization.Serializable

// A weather card's data: the conditions now, the daily forecast and the hourly forecast.
@Serializable(with = WeatherDataSerializer::class)
data class WeatherData(
    val currentWeather: CurrentWeather,
    val forecastDaily: ForecastDaily,
    val forecastHourly: ForecastHourly,
)
