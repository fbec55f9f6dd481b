package ai.x.grom.chat

/** The key figures a finance card lists under its chart; any may be missing. */
data class FinanceStats(
    val open: Double?,
    val previousClose: Double?,
    val dayHigh: Double?,
    val dayLow: Double?,
    val volume: Double?,
    val averageVolume: Double?,
    val marketCap: Double?,
    val peRatio: Double?,
    val yearHigh: Double?,
    val yearLow: Double?,
)
