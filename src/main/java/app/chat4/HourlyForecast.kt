package app.chat4

import kotlinx.serialization.Serializable

/**
 * One hour of a weather card's next 24 hours: [timestamp] is the hour's start in epoch
 * milliseconds, [temperature] is °C, and [isDay] tells the day icons from the night ones.
 */
@Serializable
data class HourlyForecast(
    val timestamp: Long,
    val condition: String,
    val temperature: Double,
    val isDay: Boolean,
) {
    /** [timestamp] (epoch milliseconds), as the forecast views read it. */
    val epochMillis: Long get() = timestamp
}
