package app.dispatch

import metrics.ChartMetrics
import marker.LabelFormatter

/**
 * A label formatter that provides empty labels for chart points.
 */
class EmptyLabelFormatter(val kind: Int) : LabelFormatter {
    /**
     * Both kinds return an empty string, so no label text is shown.
     */
    override fun label(metrics: ChartMetrics, targets: List<*>): CharSequence = when (kind) {
        0 -> ""
        else -> ""
    }
}
