/*
 * Tests WeatherMapper.toWeatherCard on a WeatherCardRaw decoded from JSON. The JSON is built from
 * one daily forecast, a list of hourly entries and current conditions that leave out feels-like
 * and wind. The mapped card is checked field by field, then round-tripped through
 * WeatherCardSerializer. A current time that is not an instant must fail.
 */
package app.weather

import app.chat4.CardId
import app.chat4.WeatherCardSerializer
import conversation.adapter.WeatherCardRaw
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WeatherMapperTest {
    /**
     * ignoreUnknownKeys lets the raw card decode even if the JSON carries fields WeatherCardRaw
     * does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * One hourly entry where only the start time and daylight flag vary; every other value is
     * fixed.
     */
    private fun hour(start: String, day: Boolean = true) = """{"forecastStart":"$start","cloudCover":0.2,"conditionCode":"Clear",
        "daylight":$day,"humidity":0.5,"precipitationAmount":0.0,"precipitationIntensity":0.0,"precipitationChance":0.1,
        "precipitationType":"clear","pressure":1013.0,"pressureTrend":"steady","snowfallIntensity":0.0,"snowfallAmount":0.0,
        "temperature":21.5,"temperatureApparent":21.0,"temperatureDewPoint":10.0,"uvIndex":5,"visibility":20000.0,
        "windDirection":180,"windGust":12.0,"windSpeed":8.0}"""

    /**
     * The single day's max of 24.0 and min of 12.0 become the card's high and low.
     */
    private val day = """{"forecastStart":"2025-06-01T00:00:00Z","forecastEnd":"2025-06-02T00:00:00Z","cloudCover":0.3,
        "conditionCode":"PartlyCloudy","humidity":0.6,"precipitationAmount":1.2,"precipitationChance":0.4,"precipitationType":"rain",
        "snowfallAmount":0.0,"temperatureMax":24.0,"temperatureMin":12.0,"windDirection":200,"windGustSpeedMax":30.0,
        "windSpeed":10.0,"windSpeedMax":20.0}"""

    /**
     * Current weather gives only conditionCode, temperature and humidity, so the mapper must fill
     * the rest.
     */
    private fun card(asOf: String, hours: List<String>) = json.decodeFromString(WeatherCardRaw.serializer(),
        """{"id":"w1","cardType":"weather_card","locationOriginal":"Paris","cityOrCountry":"Paris, France",
        "latitude":48.85,"longitude":2.35,"timezone":"Europe/Paris","weatherData":{
        "currentWeather":{"asOf":"$asOf","conditionCode":"Clear","temperature":21.5,"humidity":0.5},
        "forecastDaily":{"name":"daily","days":[$day]},
        "forecastHourly":{"name":"hourly","hours":[${hours.joinToString(",")}]}}}""")

    @Test
    fun responseWeatherCardBecomesTheChatCard() {
        // 30 hours from 08:00; the current conditions are from 10:20, so the list starts at 10:00.
        val hours = (0 until 30).map { hour("2025-06-0%dT%02d:00:00Z".format(1 + (8 + it) / 24, (8 + it) % 24), day = it < 12) }
        val card = WeatherMapper.toWeatherCard(card("2025-06-01T10:20:00Z", hours))

        assertEquals(CardId("w1"), card.id)
        assertEquals("Clear", card.conditionCodeToday)
        // Missing feels-like and wind become 0.0; a given humidity is kept.
        assertEquals(0.0, card.currentFeelsLikeCelsius, 0.0)
        assertEquals(0.5, card.currentHumidity, 0.0)
        assertEquals(24.0, card.dayWeathers.single().high, 0.0)
        assertEquals(12.0, card.dayWeathers.single().low, 0.0)
        // From 10:00, 28 of the 30 entries remain, and the list is cut to 24.
        assertEquals(24, card.next24Hours.size)
        // 1748772000000 ms is 2025-06-01T10:00Z, which is entry it = 2, the hour holding the 10:20
        // current time.
        assertEquals(1748772000000L, card.next24Hours.first().timestamp)
        assertTrue(card.next24Hours.first().isDay)

        val text = Json.encodeToString(WeatherCardSerializer, card)
        // Encoding then decoding must give an equal card, so every field survives
        // WeatherCardSerializer.
        assertEquals(card, Json.decodeFromString(WeatherCardSerializer, text))
    }

    @Test
    fun timeThatIsNoInstantFailsAsMalformedCard() {
        // "yesterday" cannot be parsed as an instant. The hourly list is empty, so the failure can
        // only come from the time.
        val error = runCatching { WeatherMapper.toWeatherCard(card("yesterday", emptyList())) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }
}
