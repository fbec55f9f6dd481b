/*
 * Maps a weather condition and day or night to a 24 x 24 vector icon and a tint colour, and
 * converts Celsius to Fahrenheit. The icons are built from path-data strings, each only on first
 * use, and then reused. The cloudy-with-sun and cloudy-with-moon icons append the shared cloud
 * path to their own. Each icon is filled black; the tint is a separate value.
 */
package app.weather

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** A temperature in °C as °F (20 °C is 68 °F). */
fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9.0 / 5.0 + 32.0

/** The icon of [condition]; clear and partly cloudy skies have night variants. */
fun conditionIcon(condition: WeatherCondition, isNight: Boolean): ImageVector = when (condition) {
    WeatherCondition.CLEAR -> if (isNight) WeatherIcons.moon else WeatherIcons.sun
    WeatherCondition.PARTLY_CLOUDY -> if (isNight) WeatherIcons.cloudNight else WeatherIcons.cloudSun
    // Wind and unknown conditions share the plain cloud. The `when` covers every enum constant, so
    // a new constant will not compile until it gets a branch here and in conditionTint.
    WeatherCondition.CLOUDY, WeatherCondition.WIND, WeatherCondition.UNKNOWN -> WeatherIcons.cloud
    WeatherCondition.FOG -> WeatherIcons.fog
    WeatherCondition.RAIN -> WeatherIcons.rain
    WeatherCondition.SNOW -> WeatherIcons.snow
    WeatherCondition.THUNDERSTORM -> WeatherIcons.bolt
}

/** The colour [condition]'s icon is drawn in; the night sky is drawn pale instead of in the sun's colour. */
fun conditionTint(condition: WeatherCondition, isNight: Boolean): Color = when (condition) {
    // Only clear and partly cloudy skies depend on isNight; every other kind has one colour by day
    // and by night.
    WeatherCondition.CLEAR, WeatherCondition.PARTLY_CLOUDY -> if (isNight) Color(0xFFB8C4E0) else Color(0xFFFFB300)
    WeatherCondition.RAIN -> Color(0xFF4A90E2)
    WeatherCondition.SNOW -> Color(0xFF9ED8F0)
    WeatherCondition.THUNDERSTORM -> Color(0xFFFFC83D)
    WeatherCondition.CLOUDY, WeatherCondition.FOG, WeatherCondition.WIND, WeatherCondition.UNKNOWN -> Color(0xFF9AA0A6)
}

/** Plain 24 x 24 weather pictures (placeholders for the design's art). */
internal object WeatherIcons {
    /**
     * Kept as a constant because cloudSun and cloudNight append it after their own subpath, so the
     * cloud is drawn in the same path as the small sun or moon.
     */
    private const val CLOUD = "M19.35,10.04C18.67,6.59 15.64,4 12,4 9.11,4 6.6,5.64 5.35,8.04 2.34,8.36 0,10.91 0,14c0,3.31 2.69,6 6,6h13c2.76,0 5,-2.24 5,-5 0,-2.64 -2.05,-4.78 -4.65,-4.96z"

    /**
     * Built on first read, then reused. Kotlin's default lazy is synchronized, so concurrent first
     * reads build the icon only once.
     */
    val sun: ImageVector by lazy { icon("sun", "M12,7a5,5 0 1,0 0.01,0zM11,1h2v3h-2zM11,20h2v3h-2zM1,11h3v2H1zM20,11h3v2h-3z") }
    val moon: ImageVector by lazy { icon("moon", "M12,3a9,9 0 1,0 9,9a7,7 0 0,1 -9,-9z") }
    val cloud: ImageVector by lazy { icon("cloud", CLOUD) }
    val cloudSun: ImageVector by lazy { icon("cloudSun", "M6,2a4,4 0 1,0 0.01,0z$CLOUD") }
    val cloudNight: ImageVector by lazy { icon("cloudNight", "M5,1a4,4 0 1,0 4,4a3,3 0 0,1 -4,-4z$CLOUD") }
    val fog: ImageVector by lazy { icon("fog", "M3,7h18v2H3zM3,11h18v2H3zM3,15h18v2H3z") }
    val rain: ImageVector by lazy { icon("rain", "M8,13l-2,6h2l2,-6zM12,13l-2,6h2l2,-6zM16,13l-2,6h2l2,-6zM18,10a5,5 0 0,0 -10,-1a4,4 0 0,0 0,8h1l1,-3h9a3,3 0 0,0 -1,-4z") }
    val snow: ImageVector by lazy { icon("snow", "M11,2h2v20h-2zM2,11h20v2H2zM4.9,6.3l1.4,-1.4 12.8,12.8 -1.4,1.4zM17.7,4.9l1.4,1.4 -12.8,12.8 -1.4,-1.4z") }
    val bolt: ImageVector by lazy { icon("bolt", "M7,2v11h3v9l7,-12h-4l4,-8z") }

    /**
     * The viewport is 24 by 24 and the size is 24 dp, so one path unit is one dp. Every icon is a
     * single black-filled path.
     */
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
}
