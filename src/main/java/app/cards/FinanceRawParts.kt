package app.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A finance card's price at one time ([time], ISO-8601 or epoch milliseconds), keyed as conversation.adapter.StockChartDataPointSerializer writes it. */
@Serializable
data class FinancePointRaw(@SerialName("timestamp") val time: String, @SerialName("value") val price: Double)

/** A quote's latest price. */
@Serializable
data class FinanceQuoteRaw(val currency: String = "USD", val value: Double)

/** A quote's day and year figures, each absent when the card leaves it out. */
@Serializable
data class FinanceStatsRaw(
    val open: Double? = null,
    val previousClose: Double? = null,
    val dayHigh: Double? = null,
    val dayLow: Double? = null,
    val volume: Double? = null,
    val averageVolume: Double? = null,
    val marketCap: Double? = null,
    val peRatio: Double? = null,
    val yearHigh: Double? = null,
    val yearLow: Double? = null,
)

/** The quoted asset: its name, ticker, kind ("stock" or "coin"), figures and price (ticker and price under conversation.adapter.FinanceEntity's keys). */
@Serializable
data class FinanceEntityRaw(
    val name: String,
    @SerialName("symbol") val ticker: String,
    val assetType: String? = null,
    val stats: FinanceStatsRaw? = null,
    @SerialName("price") val quote: FinanceQuoteRaw,
)

/** A quote's points by range (such as "1D" or "1Y"). */
@Serializable
data class FinanceChartRaw(@SerialName("points") val seriesByRange: Map<String, List<FinancePointRaw>> = emptyMap())

/** One quote's chart: its points by range. */
@Serializable
data class FinanceChartDataRaw(@SerialName("points") val series: Map<String, List<FinancePointRaw>> = emptyMap())
