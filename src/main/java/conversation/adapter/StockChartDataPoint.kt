package conversation.adapter

import kotlinx.serialization.Serializable

// One point of a price chart.
@Serializable(with = StockChartDataPointSerializer::class)
data class StockChartDataPoint(
    val timestamp: String,
    val value: Double,
)
