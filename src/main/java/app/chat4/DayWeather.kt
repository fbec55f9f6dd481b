package app.chat4

import kotlinx.serialization.Serializable

/**
 * One day of a weather card's forecast: [timestamp] is the day's start in epoch milliseconds,
 * [high] and [low] are °C, [precipitationChance] is 0..1.
 */
@Serializable
data class DayWeather(
    val timestamp: Long,
    val condition: String,
    val high: Double,
    val low: Double,
    val precipitationChance: Double = 0.0,
) {
    /** [timestamp] (epoch milliseconds), as the forecast views read it. */
    val epochMillis: Long get() = timestamp
}
