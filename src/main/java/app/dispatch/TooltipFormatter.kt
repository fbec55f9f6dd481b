/*
 * Builds a multi-line tooltip for the chart points under the marker, in a mode fixed by which
 * public constructor is used. A series list gives kind 0: a time header, then one line per point
 * of the first series, named by position in that list. A NumberFormat gives kind 1: every point of
 * every series is formatted through TooltipLineFormatter. The private values field holds either
 * one and is cast back in the matching branch.
 */
package app.dispatch

import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import metrics.ChartMetrics
import marker.LabelFormatter
import marker.SeriesInfo

/** Formats tooltip labels for chart data points */
class TooltipFormatter private constructor(val times: ArrayList<Long>, val values: Any, val formatter: DateTimeFormatter, val zone: ZoneId, val kind: Int) : LabelFormatter {

    constructor(times: ArrayList<Long>, numberFormat: NumberFormat, formatter: DateTimeFormatter, zone: ZoneId) : this(times, numberFormat, formatter, zone, 1)

    constructor(times: ArrayList<Long>, formatter: DateTimeFormatter, zone: ZoneId, series: List<*>) : this(times, series, formatter, zone, 0)

    override fun label(metrics: ChartMetrics, targets: List<*>): CharSequence = when (kind) {
        
// The header comes from the first point's x, rounded and clamped into the timestamps; empty
// series, points or times add no header.
0 -> {var index = 0
                    val seriesInfos1 = targets.filterIsInstance<SeriesInfo>()
                    val parts1 = mutableListOf<String>()
                    // Add time header once
                    seriesInfos1.firstOrNull()?.points?.firstOrNull()
                        ?.let { timePoint ->
                            times.getOrNull(timePoint.value.x.roundToInt().coerceIn(0, max(a = 0, b = times.size - 1)))
                                ?.let { timestamp ->
                                    parts1 += formatter.format(Instant.ofEpochMilli(timestamp).atZone(zone))
                                }
                        }
                    // Add each point's value on a separate line
                    seriesInfos1.firstOrNull()?.points
                        ?.forEach { point ->
                            val contact = (values as List<*>).getOrNull(index++) as ChartSeries?
                            val name = contact?.entity?.name ?: "?"
                            // Point i takes its name from entry i, falling back to "?"; a y of 1.5
                            // prints as +1.50%.
                            val value = String.format(Locale.getDefault(), "%+.2f%%", point.value.y)
                            parts1 += "$name: $value"
                        }
                    parts1.joinToString(separator = "\n")}
else -> {targets.filterIsInstance<SeriesInfo>()
                    .flatMap { series ->
                        series.points
                    }.joinToString(separator = "\n", transform = TooltipLineFormatter(times, values as NumberFormat, formatter, zone, 0))}
}
}
