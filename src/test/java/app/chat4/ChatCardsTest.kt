package app.chat4

import conversation.adapter.FinanceEntity
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatCardsTest {
    @Test
    fun financeComparisonRoundTripsWithoutItsDefaultType() {
        val card = FinanceCardComparison(CardId("c1"), entities = listOf(FinanceEntity("ACME")), durations = listOf("1D", "1Y"))
        val text = Json.encodeToString(FinanceCardComparisonSerializer, card)
        assertEquals("""{"id":"c1","entities":[{"symbol":"ACME"}],"durations":["1D","1Y"]}""", text)
        assertEquals(card, Json.decodeFromString(FinanceCardComparisonSerializer, text))
    }

    @Test
    fun financeComparisonWithoutDurationsIsRejected() {
        val error = runCatching {
            Json.decodeFromString(FinanceCardComparisonSerializer, """{"id":"c1","entities":[]}""")
        }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        assertEquals(listOf("durations"), (error as MissingFieldException).missingFields)
    }

    @Test
    fun generatedImageCardNeedsOnlyItsId() {
        val card = Json.decodeFromString(ImageGenerationCardSerializer, """{"id":"g1","progress":40}""")
        assertEquals(ImageGenerationCard(CardId("g1"), progress = 40), card)
        assertEquals("""{"id":"g1","progress":40}""", Json.encodeToString(ImageGenerationCardSerializer, card))
        val error = runCatching { Json.decodeFromString(ImageGenerationCardSerializer, """{"imageUrl":"u"}""") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
    }
}
