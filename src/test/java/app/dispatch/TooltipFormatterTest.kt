/*
 * Checks the tooltip text TooltipFormatter builds from chart points, where each point's x picks an
 * entry in the times list, formatted as HH:mm in UTC. One constructor takes comparison series and
 * labels each point with its entity's name and a signed two-decimal percent. The other takes a
 * NumberFormat and writes one time-and-value line per point. Lines are joined with newlines.
 */
package app.dispatch

import app.models.ContentItem
import java.text.NumberFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import marker.SeriesInfo
import metrics.ChartMetrics
import org.junit.Assert.assertEquals
import org.junit.Test

class TooltipFormatterTest {
    private val zone = ZoneId.of("UTC")
    private val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
    /**
     * Three hourly epoch times, 00:00, 01:00 and 02:00 in UTC, picked by a point's x.
     */
    private val times = arrayListOf(0L, 3_600_000L, 7_200_000L)
    private val metrics = object : ChartMetrics {}

    private fun point(x: Double, y: Double) = SeriesInfo.Point(SeriesInfo.Entry(x, y))

    @Test
    fun comparisonTooltipShowsTheTimeThenEachEntityInSeriesOrder() {
        val series = listOf(
            ComparisonChartData(ContentItem("a", "Alpha"), emptyList<Any>()),
            ComparisonChartData(ContentItem("b", "Beta"), emptyList<Any>()),
        )
        val label = TooltipFormatter(times, formatter, zone, series)
            .label(metrics, listOf(SeriesInfo(listOf(point(1.4, 1.5), point(1.4, -2.0)))))
        val expected = listOf(
            "01:00",
            "Alpha: " + String.format(Locale.getDefault(), "%+.2f%%", 1.5),
            "Beta: " + String.format(Locale.getDefault(), "%+.2f%%", -2.0),
        ).joinToString("\n")
        assertEquals(expected, label.toString())
    }

    @Test
    fun pointsBeyondTheTimesUseTheLastTimeAndUnnamedSeriesShowAQuestionMark() {
        // x = 9 is past the three times, so the last one, 02:00, is used; with no series there is
        // no name, and a question mark is shown.
        val label = TooltipFormatter(times, formatter, zone, emptyList<Any>())
            .label(metrics, listOf(SeriesInfo(listOf(point(9.0, 0.0)))))
        assertEquals("02:00\n?: " + String.format(Locale.getDefault(), "%+.2f%%", 0.0), label.toString())
    }

    @Test
    fun singleQuoteTooltipHasOneTimedLinePerPoint() {
        val numbers = NumberFormat.getNumberInstance(Locale.US)
        val label = TooltipFormatter(times, numbers, formatter, zone)
            .label(metrics, listOf(SeriesInfo(listOf(point(0.0, 1234.5), point(2.0, 7.0)))))
        // The US NumberFormat groups 1234.5 as 1,234.5 and prints 7.0 as 7.
        assertEquals("00:00: 1,234.5\n02:00: 7", label.toString())
    }
}
