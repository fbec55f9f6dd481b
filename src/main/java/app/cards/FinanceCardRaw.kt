package app.cards

import kotlinx.serialization.Serializable

/** A finance card of one quote, as a response's card JSON gives it. */
@Serializable
data class FinanceCardRaw(
    val id: String,
    val type: String,
    val title: String? = null,
    val subtitle: String? = null,
    val entity: FinanceEntityRaw,
    val chartData: FinanceChartDataRaw = FinanceChartDataRaw(),
)
