package metrics

/** The measured layout of a chart, handed to the formatters of its marker labels. */
interface ChartMetrics
