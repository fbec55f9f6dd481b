/*
 * Renders one hourly forecast cell for a lazy row. The cell is a column at least 56dp wide holding
 * a time label, a condition icon and a whole-number temperature. The caller builds one
 * ForecastItem with the full hourly list and shared display flags, then invokes it once per index.
 * The index picks the entry and, together with showTodayLabel, decides whether the first cell
 * reads "now". Typography and colors come from the Horizon composition locals, or from a
 * factory-created set for the current or default theme mode when none is provided.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.x.grom.R
import app.components.WeatherIcon
import app.display.defaultThemeMode
import app.chat4.HourlyForecast
import app.permissions.TimestampFormatter
import app.palette.LocalHorizonColors
import app.palette.LocalHorizonColorsFactory
import app.theme.LocalHorizonThemeMode
import app.theme.LocalHorizonTypography
import app.theme.LocalHorizonTypographyFactory
import app.weather.celsiusToFahrenheit
import app.weather.conditionIcon
import app.weather.conditionTint
import app.weather.WeatherCondition
import java.time.Instant
import java.time.ZoneId

/**
 * Every cell shares these inputs: zone converts each entry's epoch-millisecond timestamp to local
 * time, and convertTemperature switches the stored value through celsiusToFahrenheit before
 * display.
 */
class ForecastItem(
    private val items: List<HourlyForecast>,
    private val showTodayLabel: Boolean,
    private val zone: ZoneId,
    private val convertTemperature: Boolean
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must be inside items, otherwise the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        Column(
            modifier = Modifier.widthIn(min = 56.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first entry is labelled "now" instead of its hour when requested
            val isNow = showTodayLabel && index == 0
            val timeLabel = if (isNow) {
                stringResource(R.string.chat_now)
            } else {
                // Converting in the forecast zone makes the hour label match that location rather
                // than the device's own zone.
                val time = Instant.ofEpochMilli(item.timestamp).atZone(zone)
                TimestampFormatter.hourFormat.format(time)
            }
            // The "now" cell stands out with semibold text in the primary color, while other cells
            // use the plain body style in the secondary color.
            val labelStyle = if (isNow) {
                val typography = LocalHorizonTypography.current
                    ?: LocalHorizonTypographyFactory.current.create(LocalHorizonThemeMode.current ?: defaultThemeMode())
                typography.body.copy(fontWeight = FontWeight.SemiBold)
            } else {
                val typography = LocalHorizonTypography.current
                    ?: LocalHorizonTypographyFactory.current.create(LocalHorizonThemeMode.current ?: defaultThemeMode())
                typography.body
            }
            val labelColor = if (isNow) {
                val colors = LocalHorizonColors.current
                    ?: LocalHorizonColorsFactory.current.create(LocalHorizonThemeMode.current ?: defaultThemeMode())
                colors.textPrimary
            } else {
                val colors = LocalHorizonColors.current
                    ?: LocalHorizonColorsFactory.current.create(LocalHorizonThemeMode.current ?: defaultThemeMode())
                colors.textSecondary
            }
            Text(timeLabel, color = labelColor, style = labelStyle)
            // isDay is negated because the icon and tint helpers both take a night flag.
            val isNight = !item.isDay
            val condition = WeatherCondition.from(item.condition)
            val icon = conditionIcon(condition, isNight)
            val tint = conditionTint(condition, isNight)
            WeatherIcon(icon, item.condition, tint = tint)
            val temperature = if (convertTemperature) celsiusToFahrenheit(item.temperature) else item.temperature
            val typography = LocalHorizonTypography.current
                ?: LocalHorizonTypographyFactory.current.create(LocalHorizonThemeMode.current ?: defaultThemeMode())
            // toInt truncates toward zero, so 21.7 shows as 21° and -3.6 as -3°.
            Text("${temperature.toInt()}°", style = typography.body)
        }
    }
}
