package app.chat4

import conversation.adapter.FinanceEntity
import kotlinx.serialization.Serializable

/**
 * A finance card for one quote, as the chat shows it: the quoted entity and the ranges its chart
 * has ([durations]), as [FinanceCardComparison] has for several.
 */
@Serializable
data class FinanceCardSingle(
    override val id: CardId,
    override val type: String = "finance_card",
    val createdAt: String? = null,
    val timeZoneId: String? = null,
    val entity: FinanceEntity,
    val durations: List<String>,
    /** The chart's points of each range, by the range's name. */
    val points: Map<String, List<conversation.adapter.StockChartDataPoint>> = emptyMap(),
) : CardAttachment
