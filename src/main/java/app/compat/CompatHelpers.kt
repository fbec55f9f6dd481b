package app.compat

import app.chat4.CardId
import app.chat4.ChartCard
import conversation.adapter.ChartCardRaw

/** Helpers that the chat's card code calls. */
object CompatHelpers {
    /** The chart card the chat shows for a chart card of the response's JSON. */
    @JvmStatic
    fun toChartCard(raw: ChartCardRaw): ChartCard =
        ChartCard(CardId(raw.id), raw.cardType, raw.config, raw.isLoading)

    /** An executor that runs each task at once on the calling thread. */
    @JvmStatic
    fun directExecutor(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
