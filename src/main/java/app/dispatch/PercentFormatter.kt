/*
 * Shows an axis value as a signed one-decimal percent, so 3.14 becomes +3.1%.
 */
package app.dispatch

import java.util.Locale
import chartaxis.ChartAxis
import chart.AxisValueFormatter

/** Formats values as percentages */
    class PercentFormatter : AxisValueFormatter {
        override fun format(axis: ChartAxis, value: Double): String = 
            String.format(Locale.getDefault(), "%+.1f%%", value)
    }
