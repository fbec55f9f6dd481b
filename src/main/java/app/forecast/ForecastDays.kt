/*
 * Draws the weather card's row of day tabs, scrolling sideways. DayTabs is the entry for callers
 * that hold a raw Composer: it passes its arguments to the composable Tabs through callComposable
 * and ignores its changed flags. Tabs reads the theme colours and type once, then lays out one
 * column per entry of days. Each column shows the day's epoch time as a short weekday in the given
 * zone, an icon for its condition, and its high and low, converted from Celsius when fahrenheit is
 * set. No selection is held here: the caller passes selected and updates it from the index that
 * onSelect reports.
 */
package app.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat4.DayForecast
import app.components.WeatherIcon
import app.ui.theme.appColors
import app.ui.theme.appTypography
import app.weather.WeatherCondition
import app.weather.celsiusToFahrenheit
import app.weather.conditionIcon
import app.weather.conditionTint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import runtime.callComposable

/** The weather card's day tabs. */
object ForecastDays {
    /**
     * Built once, from the device's default locale, when the object is first used; the pattern EEE
     * gives the abbreviated weekday name, e.g. Mon in an English locale.
     */
    private val weekday = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())

    /**
     * One tab a day (its weekday in [zone], condition icon, high and low, in °F when [fahrenheit]);
     * the tab at [selected] is highlighted, and tapping a tab calls [onSelect] with its index.
     */
    fun DayTabs(
        days: List<DayForecast>,
        selected: Int,
        fahrenheit: Boolean,
        zone: ZoneId,
        onSelect: (Int) -> Unit,
        modifier: Modifier,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { Tabs(days, selected, fahrenheit, zone, onSelect, modifier) }

    @Composable
    private fun Tabs(days: List<DayForecast>, selected: Int, fahrenheit: Boolean, zone: ZoneId, onSelect: (Int) -> Unit, modifier: Modifier) {
        val colors = appColors()
        val typography = appTypography()
        // toInt truncates toward zero after any conversion, so 21.7 shows as 21 and -3.6 as -3;
        // the values are not rounded.
        fun degrees(celsius: Double) = (if (fahrenheit) celsiusToFahrenheit(celsius) else celsius).toInt()
        LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tabs are generated by position, so the index passed to onSelect is the position in
            // days, the same number that selected is compared against.
            items(days.size) { index ->
                val day = days[index]
                // At most one tab is highlighted; a selected value outside 0 until days.size
                // highlights none.
                val isSelected = index == selected
                // The modifier order matters: background comes before padding, so the rounded
                // highlight also covers the padding, and clickable sits outside the padding, so
                // the whole tab takes taps.
                Column(
                    Modifier
                        .widthIn(min = 56.dp)
                        .background(if (isSelected) colors.surface else Color.Transparent, RoundedCornerShape(12.dp))
                        .clickable { onSelect(index) }
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The instant is placed in zone before it is formatted, so an instant near
                    // midnight can show a different weekday in another zone.
                    val label = weekday.format(Instant.ofEpochMilli(day.epochMillis).atZone(zone))
                    Text(label, color = if (isSelected) colors.c_3 else colors.textSecondary, style = typography.subtext1.copy(fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal))
                    // The condition string is mapped to the enum only to choose the icon and tint;
                    // the raw string is passed to WeatherIcon unchanged.
                    val condition = WeatherCondition.from(day.condition)
                    WeatherIcon(conditionIcon(condition, false), day.condition, tint = conditionTint(condition, false))
                    // The high comes first, then the low, each followed by a degree sign, e.g. 24°
                    // 15°.
                    Text("${degrees(day.high)}° ${degrees(day.low)}°", color = colors.c_3, style = typography.subtext1)
                }
            }
        }
    }
}
