/*
 * Serializable holder of two string-keyed double maps, price and percent, both defaulting empty.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonStockChartData(
    val priceData: Map<String, Double> = emptyMap(),
    val percentData: Map<String, Double> = emptyMap()
)
