package marker

import metrics.ChartMetrics

/** Builds the text of a chart marker from the targets under it. */
fun interface LabelFormatter {
    fun label(metrics: ChartMetrics, targets: List<*>): CharSequence
}
