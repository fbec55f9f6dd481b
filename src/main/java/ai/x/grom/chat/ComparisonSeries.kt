package ai.x.grom.chat

/** One entity's prices over one range ([range], such as "1D") in a finance comparison, oldest first. */
data class ComparisonSeries(val range: String, val points: List<PricePoint>)
