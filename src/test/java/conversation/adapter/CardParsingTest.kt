/*
 * Decodes card JSON into the kotlinx.serialization models for weather, sports schedule, finance
 * and player cards. Each test checks which fields are required and which fall back to defaults.
 * Missing required fields fail with MissingFieldException; optional ones come back as null or as
 * empty lists. The text blocks are reusable fixtures: one hourly entry, one daily entry and a card
 * envelope into which weather data is spliced.
 */
package conversation.adapter

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CardParsingTest {
    /**
     * Keys with no matching property are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * One hourly forecast with every field filled in. It is reused twice in the first test to give
     * a two-entry list.
     */
    private val hour = """{"forecastStart":"2025-06-01T10:00:00Z","cloudCover":0.2,"conditionCode":"Clear",
        "daylight":true,"humidity":0.5,"precipitationAmount":0.0,"precipitationIntensity":0.0,
        "precipitationChance":0.1,"precipitationType":"clear","pressure":1013.0,"pressureTrend":"steady",
        "snowfallIntensity":0.0,"snowfallAmount":0.0,"temperature":21.5,"temperatureApparent":21.0,
        "temperatureDewPoint":10.0,"uvIndex":5,"visibility":20000.0,"windDirection":180,"windGust":12.0,"windSpeed":8.0}"""

    private val day = """{"forecastStart":"2025-06-01T00:00:00Z","forecastEnd":"2025-06-02T00:00:00Z",
        "cloudCover":0.3,"conditionCode":"PartlyCloudy","humidity":0.6,"precipitationAmount":1.2,
        "precipitationChance":0.4,"precipitationType":"rain","snowfallAmount":0.0,"temperatureMax":24.0,
        "temperatureMin":12.0,"windDirection":200,"windGustSpeedMax":30.0,"windSpeed":10.0,"windSpeedMax":20.0}"""

    /**
     * The argument is inserted as raw text, so it must already be a JSON object.
     */
    private fun weatherCard(weatherData: String) = """{"id":"w1","cardType":"weather_card","locationOriginal":"Paris",
        "cityOrCountry":"Paris, France","latitude":48.85,"longitude":2.35,"timezone":"Europe/Paris",
        "weatherData":$weatherData}"""

    @Test
    fun weatherCardCarriesCurrentDailyAndHourlyForecasts() {
        val data = """{"currentWeather":{"asOf":"2025-06-01T10:00:00Z","conditionCode":"Clear","temperature":21.5},
            "forecastDaily":{"name":"daily","days":[$day]},
            "forecastHourly":{"name":"hourly","metadata":{"units":"m"},"hours":[$hour,$hour]}}"""
        val card = json.decodeFromString(WeatherCardRaw.serializer(), weatherCard(data))

        assertEquals("Europe/Paris", card.timezone)
        // The input has no focus key, so this field falls back to null.
        assertNull(card.focus)
        // A delta of 0.0 requires the decoded value to equal the input exactly.
        assertEquals(21.5, card.weatherData.currentWeather.temperature, 0.0)
        assertEquals(24.0, card.weatherData.forecastDaily.days.single().temperatureMax, 0.0)
        assertEquals(2, card.weatherData.forecastHourly.hours.size)
        assertEquals("m", card.weatherData.forecastHourly.metadata?.units)
    }

    @Test
    fun weatherDataWithoutHourlyForecastIsRejected() {
        // An empty days list is accepted. Only the missing forecastHourly object makes this decode
        // fail.
        val data = """{"currentWeather":{"asOf":"t","conditionCode":"Clear","temperature":1.0},
            "forecastDaily":{"name":"daily","days":[]}}"""
        val error = runCatching { json.decodeFromString(WeatherCardRaw.serializer(), weatherCard(data)) }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // The error message names the missing field.
        assertTrue(error!!.message!!.contains("forecastHourly"))
    }

    @Test
    fun scheduleCardSplitsScheduledAndCompletedGames() {
        val game = """{"date":"2025-06-01","homeTeam":{"name":"Home","logo":"h.png","score":3},
            "awayTeam":{"name":"Away","logo":"a.png","score":1},"status":"final"}"""
        val text = """{"id":"s1","cardType":"sports_card","sport":"soccer",
            "visuals":{"colors":{"primary":"#112233"},"schedule":{"completed":[$game]}}}"""
        val card = json.decodeFromString(SportsScheduleCardRaw.serializer(), text)

        assertTrue(card.visuals.schedule.scheduled.isEmpty())
        // The completed list holds BoxscoreItem elements, and the scores are read back as numbers.
        val played = card.visuals.schedule.completed.single() as BoxscoreItem
        assertEquals(3, played.homeTeam.score)
        assertEquals("Away", played.awayTeam.name)
        // No summary appears in the game JSON, so it decodes to null.
        assertNull(played.summary)
        assertEquals("#112233", card.visuals.colors.primary)
    }

    @Test
    fun gameWithoutAwayTeamIsRejected() {
        val text = """{"date":"2025-06-01","homeTeam":{"name":"Home","logo":"h.png"}}"""
        // Decoded with the item's own serializer. The missing awayTeam is a required field.
        val error = runCatching { json.decodeFromString(BoxscoreItemSerializer, text) }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
    }

    @Test
    fun financeCardRoundTripsAndNeedsItsChart() {
        val card = FinanceCardSingle(
            id = "f1", cardType = "finance_card", createdAt = "2025-06-01T10:00:00Z",
            entity = FinanceEntity(symbol = "ACME", name = "Acme", price = StockPrice(12.5, "USD")),
            chartData = ChartData(mapOf("1D" to listOf(StockChartDataPoint("2025-06-01T09:30:00Z", 12.0)))),
        )
        // The createdAt property is written under the key created_at, and decoding the output
        // gives back an equal card.
        val text = json.encodeToString(FinanceCardSingleSerializer, card)
        assertTrue(text.contains("\"created_at\""))
        assertEquals(card, json.decodeFromString(FinanceCardSingleSerializer, text))

        val withoutChart = """{"id":"f1","cardType":"finance_card","entity":{"symbol":"ACME"}}"""
        // The text has no chartData, and the test accepts any SerializationException, a type that
        // includes MissingFieldException.
        val error = runCatching { json.decodeFromString(FinanceCardSingleSerializer, withoutChart) }.exceptionOrNull()
        assertTrue(error is SerializationException)
    }

    @Test
    fun playerCardReadsBioAndDefaultsMissingTables() {
        // The colors object is empty and games is absent, yet both decode without error.
        val text = """{"colors":{},"player":{"bio":{"usedName":"A. Player","age":25,"image":{"url":"p.png"}},
            "stats":[{"scope":"2024","table":"| PTS |\n| 10 |"}]}}"""
        val visuals = json.decodeFromString(PlayerVisuals.serializer(), text)
        assertEquals("A. Player", visuals.player.bio.usedName)
        assertEquals("p.png", visuals.player.bio.image?.url)
        // Each stats entry becomes a TeamItemMarkdown holding its scope and its table text
        // unchanged.
        assertEquals(TeamItemMarkdown("2024", "| PTS |\n| 10 |"), visuals.player.stats.single())
        assertTrue(visuals.player.games.isEmpty())
    }
}
