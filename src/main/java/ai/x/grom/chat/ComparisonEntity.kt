package ai.x.grom.chat

/** One quote of a finance comparison card, with the colour ([color], packed ARGB) its line is drawn in. */
data class ComparisonEntity(
    val symbol: String,
    val name: String,
    val currency: String,
    val price: Double,
    val logoUrl: String,
    val stats: FinanceStats?,
    val assetType: AssetKind,
    val color: Long,
    val series: List<ComparisonSeries>,
)
