package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat4.DayForecast
import app.chat4.DayInfo
import app.chat4.HourItem
import app.components.WeatherIcon
import app.ui.theme.appColors
import app.ui.theme.appTypography
import app.weather.WeatherCondition
import app.weather.celsiusToFahrenheit
import app.weather.conditionIcon
import app.weather.conditionTint
import java.time.ZoneId
import kotlin.math.roundToInt
import runtime.callComposable

/**
 * The weather card's first card (a column's content): the place, its temperature (today's current one,
 * another day's high) and condition, a °F/°C switch that flips [fahrenheit] (shared with the day tabs), and the selected
 * day's hours in a row. [caseId] 0 is the only body.
 */
class HourlyContentBlock(
    val caseId: Int,
    val card: DayInfo,
    val day: DayForecast?,
    val zone: ZoneId,
    val hours: List<*>,
    val selectedDay: MutableIntState,
    val fahrenheit: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        callComposable(p2 as Composer) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        val colors = appColors()
        val typography = appTypography()
        val inFahrenheit = fahrenheit.value
        fun degrees(celsius: Double) = if (inFahrenheit) celsiusToFahrenheit(celsius) else celsius
        // Today shows the current temperature, another day its forecast high (truncated); the high and low are rounded.
        val temperature = if (selectedDay.intValue != 0 && day != null) day.high else card.currentTemperatureCelsius
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val condition = WeatherCondition.from(card.conditionCodeToday)
                WeatherIcon(conditionIcon(condition, false), card.conditionCodeToday, tint = conditionTint(condition, false))
                Column(Modifier.weight(1f)) {
                    Text(card.cityOrCountry, color = colors.c_3, style = typography.body.copy(fontWeight = FontWeight.SemiBold))
                    Text("${degrees(temperature).toInt()}°", color = colors.c_3, style = typography.title2)
                    if (day != null) {
                        Text("H ${degrees(day.high).roundToInt()}°  L ${degrees(day.low).roundToInt()}°", color = colors.textSecondary, style = typography.subtext1)
                    }
                }
                // The unit switch: tapping it shows every temperature of both cards in the other unit.
                Text(
                    if (inFahrenheit) "°F" else "°C",
                    color = colors.accent,
                    style = typography.body.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier.clickable { fahrenheit.value = !inFahrenheit }.padding(8.dp),
                )
            }
            if (hours.isNotEmpty()) {
                val items = hours.map { it as HourItem }
                // "Now" labels the first hour only on today's tab, whose hours start from now.
                val row = ForecastItem(items, selectedDay.intValue == 0, zone, inFahrenheit)
                LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(items.size) { index -> row(this, index) }
                }
            }
        }
    }
}
