/*
 * Maps a chart axis value to a date label: the value picks an index into epoch-millisecond
 * timestamps, and that instant is formatted in the given zone.
 */
package app.dispatch

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import chartaxis.ChartAxis
import chart.AxisValueFormatter

/** Formats axis values as dates based on timestamps */
    class DateAxisFormatter(val times: ArrayList<Long>, val formatter: DateTimeFormatter, val zone: ZoneId, val kind: Int) : AxisValueFormatter {
        override fun format(axis: ChartAxis, value: Double): String = when (kind) {
            
// With three timestamps, 2.6 rounds to 3 and clamps to index 2; an empty list clamps to 0, misses,
// and formats epoch 0.
0 -> {val idx1 = value.roundToInt().coerceIn(0, max(a = 0, b = times.size - 1))
                    val timestamp1 = times.getOrNull(index = idx1) ?: 0L
                    formatter.format(Instant.ofEpochMilli(timestamp1).atZone(zone))}
        else -> {
                val idx = value.roundToInt().coerceIn(0, max(a = 0, b = times.size - 1))
                val timestamp = times.getOrNull(index = idx) ?: 0L
                formatter.format(Instant.ofEpochMilli(timestamp).atZone(zone))
                }
        }
    }
