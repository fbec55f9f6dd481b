/*
 * Renders one stock row with renderStockRow into an off-screen Compose scene, collects every text
 * in its semantics tree, and checks the percentage and session lines shown for a stock and for a
 * coin. Each FinanceCard built by card has a price of 105 and 100 as the second stats value, which
 * the day change is measured against. It also has one 1D chart series whose points each test
 * chooses; at gives those points their timestamps in New York time.
 */
package app.dispatch

import ai.x.grom.chat.AssetKind
import ai.x.grom.chat.ChartSeries
import ai.x.grom.chat.FinanceCard
import ai.x.grom.chat.FinanceStats
import ai.x.grom.chat.PricePoint
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockRowsTest {
    /**
     * The day is fixed, so the hour alone decides whether a point falls inside trading hours or
     * after them.
     */
    private fun at(hour: Int, minute: Int): Long =
        ZonedDateTime.of(2025, 1, 6, hour, minute, 0, 0, ZoneId.of("America/New_York")).toInstant().toEpochMilli()

    private fun card(kind: AssetKind, points: List<PricePoint>) = FinanceCard(
        id = "c1", name = "Example Corp", symbol = "EXM", currency = "USD", price = 105.0,
        title = null, subtitle = null, ranges = listOf(ChartSeries("1D", points)), logoUrl = null,
        stats = FinanceStats(null, 100.0, null, null, null, null, null, null, null, null), assetType = kind,
    )

    private fun textsOf(quote: FinanceCard): List<String> {
        val scene = ImageComposeScene(600, 400, Density(1f)) { renderStockRow(quote, 0) }
        scene.render()
        val texts = ArrayList<String>()
        // Walks the unmerged tree depth-first, so texts inside merged nodes are still collected
        // one by one.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::walk)
        }
        // Each semantics owner of the scene has its own root, so all of them are walked.
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        scene.close()
        return texts
    }

    @Test
    fun stockAfterTheCloseShowsTheDayChangeAndTheAfterHoursMove() {
        val texts = textsOf(card(AssetKind.STOCK, listOf(PricePoint(at(10, 0), 104.0), PricePoint(at(17, 0), 106.05))))
        // The day's change is against the previous close: 105 against 100.
        assertTrue(texts.toString(), "+5.00%" in texts)
        // After 16:00 New York time the last point is an after-hours move from the price.
        assertTrue(texts.toString(), "After hours" in texts)
        // The last point, 106.05, against the price of 105 is a move of 1.05 / 105 = 0.01, shown
        // as +1.00%.
        assertTrue(texts.toString(), "(+1.00%)" in texts)
    }

    @Test
    fun stockDuringTradingHoursShowsNoAfterHoursLine() {
        // The last point, at 12:00, is inside trading hours, so only the day change is shown.
        val texts = textsOf(card(AssetKind.STOCK, listOf(PricePoint(at(10, 0), 104.0), PricePoint(at(12, 0), 106.0))))
        assertTrue(texts.toString(), "+5.00%" in texts)
        assertFalse(texts.toString(), "After hours" in texts || "Pre-market" in texts)
    }

    @Test
    fun coinChangeComesFromTheChartNotThePreviousClose() {
        val texts = textsOf(card(AssetKind.COIN, listOf(PricePoint(at(6, 0), 50.0), PricePoint(at(8, 0), 55.0))))
        // A coin's change runs from the chart's first point to its last: 50 to 55 gives +10.00%,
        // where the price against 100 would give +5.00%.
        assertTrue(texts.toString(), "+10.00%" in texts)
        // An early-morning point still gives a coin no pre-market line.
        assertFalse(texts.toString(), "Pre-market" in texts)
    }
}
