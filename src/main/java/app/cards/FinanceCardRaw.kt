package app.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A finance card of one quote, as a response's card JSON gives it (the keys of conversation.adapter.FinanceCardSingleSerializer). */
@Serializable
data class FinanceCardRaw(
    val id: String,
    @SerialName("cardType") val type: String,
    val title: String? = null,
    val subtitle: String? = null,
    val entity: FinanceEntityRaw,
    val chartData: FinanceChartDataRaw = FinanceChartDataRaw(),
)
