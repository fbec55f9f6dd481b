package conversation.adapter

import kotlinx.serialization.Serializable

// A quote's chart: the points of each time range, keyed by range label ("1D", "5D", ...).
@Serializable
data class ChartData(
    val points: Map<String, List<StockChartDataPoint>> = emptyMap(),
)
