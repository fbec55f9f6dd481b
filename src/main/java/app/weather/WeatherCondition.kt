package app.weather

/**
 * The kinds of weather a card draws, from the condition codes the weather data carries
 * ("Clear", "MostlyCloudy", "HeavyRain", …); an unknown code is [UNKNOWN].
 */
enum class WeatherCondition {
    CLEAR,
    PARTLY_CLOUDY,
    CLOUDY,
    FOG,
    WIND,
    RAIN,
    SNOW,
    THUNDERSTORM,
    UNKNOWN;

    companion object {
        /** The kind of [code]; case, spaces, dashes and underscores are ignored. */
        fun from(code: String?): WeatherCondition {
            val key = code.orEmpty().lowercase().filter { it.isLetter() }
            return when {
                key.isEmpty() -> UNKNOWN
                key == "clear" || key == "mostlyclear" || key == "sunny" || key == "hot" -> CLEAR
                key == "partlycloudy" || key == "mostlycloudy" -> PARTLY_CLOUDY
                key == "cloudy" || key == "overcast" -> CLOUDY
                "thunder" in key || "storm" in key || key == "hurricane" -> THUNDERSTORM
                "snow" in key || "flurr" in key || "sleet" in key || "hail" in key || "blizzard" in key || "wintry" in key || key == "frigid" -> SNOW
                "rain" in key || "drizzle" in key || "shower" in key -> RAIN
                "fog" in key || "haze" in key || "smok" in key || "dust" in key || "mist" in key -> FOG
                "wind" in key || "breez" in key -> WIND
                else -> UNKNOWN
            }
        }
    }
}
