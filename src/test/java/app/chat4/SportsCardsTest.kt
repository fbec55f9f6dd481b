/*
 * Checks that sports schedule cards decode from JSON and encode back unchanged. One test reads a
 * card with a single scheduled game, then requires the encoded game to match its input string
 * exactly and a whole card to survive a round trip as an equal value. The other requires a game
 * with no away team to fail, naming only that field.
 */
package app.chat4

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SportsCardsTest {
    /**
     * The away team has no score and the game has no time, so decoding and re-encoding exercise
     * optional fields that are absent.
     */
    private val game = """{"date":"2025-06-01","home":{"name":"Hawks","logo":"h.png","score":3},"away":{"name":"Owls","logo":"o.png"}}"""

    @Test
    fun scheduleCardKeepsItsGamesAndOmitsAbsentOptionals() {
        val card = Json.decodeFromString(SportsScheduleCardSerializer,
            """{"id":"s1","sport":"hockey","scheduled":[$game],"completed":[]}""")
        val item = card.scheduled.single()
        assertEquals("Hawks", item.home.name)
        assertEquals(3, item.home.score)
        assertEquals(null, item.time)
        // Exact string equality needs fields encoded in the input's order and absent optionals
        // left out rather than written as null.
        assertEquals(game, Json.encodeToString(SportsScheduleItemSerializer, item))
        assertEquals(card, Json.decodeFromString(SportsScheduleCardSerializer, Json.encodeToString(SportsScheduleCardSerializer, card)))
    }

    @Test
    fun gameWithoutItsAwayTeamIsRejected() {
        val error = runCatching {
            Json.decodeFromString(SportsScheduleItemSerializer, """{"date":"d","time":"19:00","home":{"name":"H","logo":""}}""")
        }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // The time and home team are given, so "away" must be the only name in the missing list.
        assertEquals(listOf("away"), (error as MissingFieldException).missingFields)
    }
}
