/*
 * Serializable data model for a card that compares several finance entities, with chart data keyed
 * by string.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class FinanceCardComparison(
    val id: String,
    val cardType: String,
    val variant: String,
    val createdAt: String? = null,
    val timeZone: String? = null,
    val timestamp: String? = null,
    val entities: List<FinanceEntity>,
    val chartData: Map<String, ChartData>
)
