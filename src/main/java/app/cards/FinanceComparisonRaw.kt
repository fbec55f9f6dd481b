package app.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A finance card comparing several quotes, with each quote's chart by name or ticker (conversation.adapter.FinanceCardComparison's chartData). */
@Serializable
data class FinanceComparisonRaw(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val entities: List<FinanceEntityRaw> = emptyList(),
    @SerialName("chartData") val chartsByTicker: Map<String, FinanceChartRaw> = emptyMap(),
)
