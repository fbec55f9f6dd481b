package ai.x.grom.chat

/**
 * A finance card for one quote: the asset ([symbol], [name], [assetType]), its [price] in
 * [currency], the chart's [ranges], its logo and its key figures.
 */
data class FinanceCard(
    val id: String,
    val name: String,
    val symbol: String,
    val currency: String,
    val price: Double,
    val title: String?,
    val subtitle: String?,
    val ranges: List<ChartSeries>,
    val logoUrl: String?,
    val stats: FinanceStats?,
    val assetType: AssetKind,
)
