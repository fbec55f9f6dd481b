package conversation.adapter

import kotlinx.serialization.Serializable

// A finance card for one quote: the entity and its chart.
@Serializable(with = FinanceCardSingleSerializer::class)
data class FinanceCardSingle(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val createdAt: String? = null,
    val timeZone: String? = null,
    val timestamp: String? = null,
    val entity: FinanceEntity,
    val chartData: ChartData,
)
