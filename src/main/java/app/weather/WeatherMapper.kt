package app.weather

import app.chat4.CardId
import app.chat4.DayWeather
import app.chat4.HourlyForecast
import app.chat4.WeatherCard
import conversation.adapter.WeatherCardRaw
import java.time.Instant
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/** Turns a weather card as the response's JSON carries it into the card the chat shows. */
internal object WeatherMapper {

    /**
     * The hourly list starts at the hour that holds the current conditions' time and keeps at
     * most 24 hours. A time that is not an ISO-8601 instant fails with IllegalArgumentException,
     * as a malformed card's JSON does.
     */
    fun toWeatherCard(raw: WeatherCardRaw): WeatherCard {
        val data = raw.weatherData
        val current = data.currentWeather
        val now = epochMillis(current.asOf).let { Instant.ofEpochMilli(it).truncatedTo(ChronoUnit.HOURS).toEpochMilli() }
        return WeatherCard(
            id = CardId(raw.id),
            type = raw.cardType,
            cityOrCountry = raw.cityOrCountry,
            latitude = raw.latitude,
            longitude = raw.longitude,
            timezone = raw.timezone,
            focus = raw.focus,
            currentTemperatureCelsius = current.temperature,
            currentFeelsLikeCelsius = current.temperatureApparent ?: 0.0,
            currentHumidity = current.humidity ?: 0.0,
            currentWindSpeedKmh = current.windSpeed ?: 0.0,
            conditionCodeToday = current.conditionCode,
            dayWeathers = data.forecastDaily.days.map {
                DayWeather(epochMillis(it.forecastStart), it.conditionCode, it.temperatureMax, it.temperatureMin, it.precipitationChance)
            },
            next24Hours = data.forecastHourly.hours
                .map { HourlyForecast(epochMillis(it.forecastStart), it.conditionCode, it.temperature, it.daylight) }
                .filter { it.timestamp >= now }
                .take(24),
        )
    }

    private fun epochMillis(time: String): Long = try {
        Instant.parse(time).toEpochMilli()
    } catch (e: DateTimeParseException) {
        throw IllegalArgumentException("weather card time is not an ISO-8601 instant: $time", e)
    }
}
