package app.dispatch

/** A series of a comparison chart is its display data: the entity and its points. */
typealias ChartSeries = ComparisonChartData
