/*
 * Compose functions that draw a quote card. renderStockRow picks the range at the given index and
 * works out a change figure and an optional extended-hours change. It then stacks a header, the
 * price, a percent badge and the extended-hours line in a column. One currency NumberFormat from
 * rememberCurrencyFormat is passed down, so every money value is formatted the same way. Colors
 * and trend icons follow the sign, and zero counts as a gain.
 */
package app.dispatch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.x.grom.R
import ai.x.grom.chat.AssetKind as LazySerializers
import ai.x.grom.chat.FinanceCard as StockQuote
import app.compose.util.rememberCurrencyFormat
import fonts.defaultFontScheme
import app.image.NetworkImage
import app.theme.AppTheme
import typography.LocalFontScheme
import typography.LocalTypography as LocalThemeTypography
import typography.LocalTypographyFactory
import app.sharedtransition.ui.Palette
import com.google.android.gms.internal.measurement.O1.Typography as ThemeTypography
import ui.icons.TrendIcons as IconRegistry
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/**
 * Extended-hours phases are judged in this zone, so the thresholds follow the market clock
 * whatever the device's zone is.
 */
val newYorkZone: ZoneId = ZoneId.of("America/New_York")

@Composable
fun renderChangeLine(actualTimeframe: String, changeAmount: Double, changePercent: Double, valueFormatter: NumberFormat) {
    // Only the two phase keys produced by renderStockRow map to localized labels; any other value
    // is shown as it is.
    val labelText = when (actualTimeframe) {
        "after_hours" -> stringResource(R.string.after_hours)
        "pre_market" -> stringResource(R.string.pre_market)
        else -> actualTimeframe
    }
    // Zero counts as a gain, so a flat change shows the gain color and the up icon.
    val changeColor = if (changeAmount >= 0) Palette.gain else Palette.loss
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = labelText, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        Icon(
            imageVector = if (changeAmount >= 0) IconRegistry.trendUp else IconRegistry.trendDown,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = changeColor
        )
        // A plus sign is added by hand for zero and positive amounts; negative amounts keep
        // whatever sign the formatter produces.
        val formattedAmount = if (changeAmount >= 0) "+${valueFormatter.format(changeAmount)}" else valueFormatter.format(changeAmount)
        Text(
            text = formattedAmount,
            color = changeColor,
            style = AppTheme.typography.body.copy(fontWeight = FontWeight.SemiBold)
        )
        // A percent of 1.234 renders as "(+1.23%)" and -0.5 as "(-0.50%)"; the decimal separator
        // follows the default locale.
        Text(
            text = String.format(Locale.getDefault(), "(%+.2f%%)", changePercent),
            color = changeColor,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun renderStockRow(row: StockQuote, index: Int) {
    // getOrNull makes an out-of-range index give a null cell, which means an empty label and no
    // points.
    val timeframeCell = row.ranges.getOrNull(index)
    val timeframe = timeframeCell?.label ?: ""
    val chartData = timeframeCell?.points ?: emptyList()
    val summary = row.stats
    val openPrice = summary?.previousClose
    // isTicker is true only for COIN assets. These skip both the previous-close path and the
    // extended-hours line.
    val isTicker = row.assetType == LazySerializers.COIN

    // On the 1D range of a non-COIN asset with a nonzero previous close, the change is the price
    // measured against that close: a price of 105 and a close of 100 give 5 and 5.0%. The zero
    // check keeps the division from producing Infinity or NaN.
    val recentChange = if (!isTicker && timeframe.equals("1D", ignoreCase = true) && openPrice != null && openPrice != 0.0) {
        val amount = row.price - openPrice
        val percent = (amount / openPrice) * 100.0
        amount to percent
    } else if (chartData.isNotEmpty()) {
        val first = chartData.firstOrNull()?.value
        val last = chartData.lastOrNull()?.value
        if (first != null && last != null && first != 0.0) {
            val amount = last - first
            amount to ((amount / first) * 100.0)
        } else null
    } else null

    // Keyed on the cell, the asset kind and the price, so the phase is recomputed only when one of
    // these changes. The label is derived from the cell, so it is covered by the same key.
    val afterHoursChange = remember(timeframeCell, isTicker, row.price) {
        if (!isTicker && timeframe.equals("1D", ignoreCase = true)) {
            val dayCell = chartData
            if (dayCell.isNotEmpty()) {
                val last = dayCell.last()
                val now = Instant.ofEpochMilli(last.epochMillis).atZone(newYorkZone)
                val price = last.value
                // From 16:00 New York time onward, the last point counts as after hours. Its value
                // minus the quoted price is the change, so a last value of 101 against a price of
                // 100 gives +1 and 1.0%.
                if (now.hour >= 16) {
                    val changeAmount = price - row.price
                    if (row.price != 0.0) {
                        Triple("after_hours", changeAmount, (changeAmount / row.price) * 100.0)
                    } else null
                } else if (now.hour < 9 || (now.hour == 9 && now.minute < 30)) {
                    val changeAmount = price - row.price
                    if (row.price != 0.0) {
                        Triple("pre_market", changeAmount, (changeAmount / row.price) * 100.0)
                    } else null
                } else null
            } else null
        } else null
    }

    // A single formatter is created here and shared by the price, the badge and the extended-hours
    // line.
    val valueFormatter = rememberCurrencyFormat(row.currency)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        renderTickerHeader(row)
        renderPriceDetails(row, valueFormatter)
        // The badge gets showAmount false, so it shows only the percent; the extended-hours line
        // shows both the amount and the percent.
        if (recentChange != null) {
            renderChangeBadge(recentChange.first, recentChange.second, valueFormatter, false)
        }
        if (afterHoursChange != null) {
            val (phase, amt, perc) = afterHoursChange
            renderChangeLine(phase, amt, perc, valueFormatter)
        }
    }
}

@Composable
fun renderPriceDetails(row: StockQuote, valueFormatter: NumberFormat) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The price comes from the shared currency formatter; the currency code is also printed
        // separately next to it.
        Text(
            text = valueFormatter.format(row.price),
            style = AppTheme.typography.headline.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = row.currency.uppercase(Locale.getDefault()),
            style = AppTheme.typography.title.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
fun renderChangeBadge(amount: Double, percent: Double, valueFormatter: NumberFormat, showAmount: Boolean = true) {
    // The badge color and icon follow the sign of the percent. The sign of the amount only decides
    // whether a plus sign is added.
    val isPositive = percent >= 0
    val tintColor = if (isPositive) Palette.gain else Palette.loss
    Surface(
        shape = CircleShape,
        color = tintColor.copy(alpha = 0.12f),
        contentColor = tintColor,
        border = BorderStroke(1.dp, tintColor.copy(alpha = 0.2f))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (isPositive) IconRegistry.trendUp else IconRegistry.trendDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = tintColor
            )
            if (showAmount) {
                val formattedAmount = if (amount >= 0) "+${valueFormatter.format(amount)}" else valueFormatter.format(amount)
                Text(
                    text = formattedAmount,
                    style = themeTypography().label.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            // The format "%+.2f%%" always shows a sign, so 2.5 becomes "+2.50%".
            Text(
                text = String.format(Locale.getDefault(), "%+.2f%%", percent),
                style = themeTypography().label.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

@Composable
fun renderTickerHeader(row: StockQuote) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A logo is drawn only for non-COIN assets that have a logoUrl; otherwise the row starts
        // directly with the symbol.
        if (row.assetType != LazySerializers.COIN) {
            val path = row.logoUrl
            if (path != null) {
                NetworkImage(
                    imageUrl = path,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp))
                )
            }
        }
        Text(
            text = row.symbol,
            style = AppTheme.typography.title.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colors.textPrimary
        )
        // A bullet in the secondary color separates the symbol from the name.
        Text(text = "\u2022", style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        Text(text = row.name, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
    }
}

// Uses the provided typography, or builds one from the current font scheme when none is provided.
@Composable
private fun themeTypography(): ThemeTypography =
    LocalThemeTypography.current
        ?: LocalTypographyFactory.current.create(LocalFontScheme.current ?: defaultFontScheme())
