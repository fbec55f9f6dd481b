package app.dispatch

import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.roundToInt
import marker.SeriesInfo

/**
 * One tooltip line for a marked point: the time at the point's index, then its value in
 * numberFormat, as "time: value".
 */
class TooltipLineFormatter(
    val times: ArrayList<Long>,
    val numberFormat: NumberFormat,
    val formatter: DateTimeFormatter,
    val zone: ZoneId,
    val kind: Int,
) : (SeriesInfo.Point) -> CharSequence {
    override fun invoke(point: SeriesInfo.Point): CharSequence {
        val index = point.value.x.roundToInt().coerceIn(0, max(0, times.size - 1))
        val timestamp = times.getOrNull(index) ?: 0L
        return formatter.format(Instant.ofEpochMilli(timestamp).atZone(zone)) + ": " + numberFormat.format(point.value.y)
    }
}
