package ai.x.grom.chat

/** A finance chart's points over one range ([label], such as "1D" or "1Y"), oldest first. */
data class ChartSeries(val label: String, val points: List<PricePoint>)
