/*
 * Decodes the card JSON carried in a response's card attachment into the chat's card types, paired
 * with the card's key. response() wraps raw JSON in an AddResponseResponse, and card() decodes it
 * with sports and finance cards switched on unless the caller turns them off. One test decodes
 * schedule, standings, finance comparison and citation cards; the other expects null for JSON that
 * does not decode, text that is not JSON, an unknown card type, a switched-off kind and a response
 * with no attachment.
 */
package app.chat3

import ai.x.grom.chat.CardKey
import app.chat3.SafeCardDeserializer.cardFromResponse
import app.chat4.CitationCard
import ai.x.grom.chat.FinanceComparisonCard
import app.chat4.SportsScheduleCard
import app.chat4.SportsStandingsCard
import json.JsonSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellevo.AddResponseResponse
import pellevo.CardAttachment

class SafeCardDeserializerTest {
    /**
     * Only the attachment's JSON is set; every other response field keeps its default.
     */
    private fun response(json: String) = AddResponseResponse(card_attachment = CardAttachment(json_data = json))

    /**
     * The finance and sports switches take the caller's values, and the other switches passed are
     * always true.
     */
    private fun AddResponseResponse.card(sports: Boolean = true, finance: Boolean = true) =
        cardFromResponse(JsonSettings, true, finance, sports, true, true, true)

    @Test
    fun responseCardsBecomeTheChatsCards() {
        val game = """{"date":"2025-06-01","homeTeam":{"name":"Home","logo":"h.png","score":3},
            "awayTeam":{"name":"Away","logo":"a.png","score":1},"status":"final"}"""
        val schedule = response("""{"id":"s1","cardType":"sports_card","sport":"soccer","answer":{"text":"Home won"},
            "visuals":{"colors":{"primary":"#112233"},"schedule":{"completed":[$game]}}}""").card()!!
        val card = schedule.second as SportsScheduleCard
        assertEquals(CardKey("s1"), schedule.first)
        assertEquals("Home won", card.answerText)
        // Example: the single completed game's scores of 3 and 1 become the pair (3, 1).
        assertEquals(listOf(3 to 1), card.completed.map { it.home.score to it.away.score })

        val standings = response("""{"id":"t1","cardType":"sports_card","sport":"soccer",
            "visuals":{"colors":{},"standings":[{"name":"Leaders","abbreviation":"LDR"}]}}""").card()!!.second
        assertEquals("LDR", (standings as SportsStandingsCard).teams.single().abbreviation)

        val comparison = response("""{"id":"f2","cardType":"finance_card","variant":"Comparison",
            "entities":[{"symbol":"ACME","name":"Acme","price":{"value":1.0}},{"symbol":"INIT","name":"Init","price":{"value":2.0}}],
            "chartData":{"ACME":{"points":{"1D":[],"1Y":[]}}}}""").card()!!.second
        assertEquals(listOf("1D", "1Y"), (comparison as FinanceComparisonCard).periods)
        assertEquals(listOf("ACME", "INIT"), comparison.entities.map { it.symbol })

        val citation = response("""{"id":"c1","cardType":"citation_card","url":"https://example.org/a"}""").card()!!
        // A citation card keeps its id and URL.
        assertEquals(CitationCard(app.chat4.CardId("c1"), url = "https://example.org/a"), citation.second)
    }

    /**
     * Each case below gives null instead of throwing.
     */
    @Test
    fun brokenOrDisabledCardsGiveNoCard() {
        // A schedule game without its away team fails to decode: logged, no card.
        assertNull(response("""{"id":"s1","cardType":"sports_card","sport":"soccer",
            "visuals":{"colors":{},"schedule":{"completed":[{"date":"d","homeTeam":{"name":"H","logo":"h"}}]}}}""").card())
        // Text that is not JSON at all.
        assertNull(response("""sports_card {""").card())
        // A single quote whose type is not a finance card.
        assertNull(response("""{"id":"f1","cardType":"finance_cards","entity":{"symbol":"A","name":"A","price":{"value":1.0}},"chartData":{}}""").card())
        // A card kind that is switched off is not decoded.
        assertNull(response("""{"id":"f1","cardType":"finance_card","entity":{"symbol":"A"},"chartData":{}}""").card(finance = false))
        // No attachment at all.
        assertNull(AddResponseResponse(token = "x").card())
    }
}
