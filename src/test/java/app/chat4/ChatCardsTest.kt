/*
 * Round-trips the chat's card classes through kotlinx.serialization with their serializers.
 * Finance comparisons leave out their default type when written and need durations when read; a
 * generated-image card needs only its id. A list of mixed cards is written with the class named
 * under "kind", and a name that is not a known card class is rejected.
 */
package app.chat4

import conversation.adapter.FinanceEntity
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatCardsTest {
    @Test
    fun financeComparisonRoundTripsWithoutItsDefaultType() {
        // The type is left at its default, and the next assertion shows that it is not written.
        val card = FinanceCardComparison(CardId("c1"), entities = listOf(FinanceEntity("ACME")), durations = listOf("1D", "1Y"))
        val text = Json.encodeToString(FinanceCardComparisonSerializer, card)
        // Only the id, the entities (with only their symbol) and the durations are written.
        assertEquals("""{"id":"c1","entities":[{"symbol":"ACME"}],"durations":["1D","1Y"]}""", text)
        // Reading the text back gives an equal card, so the omitted type returns as its default.
        assertEquals(card, Json.decodeFromString(FinanceCardComparisonSerializer, text))
    }

    @Test
    fun financeComparisonWithoutDurationsIsRejected() {
        // runCatching turns the decode's exception into a value the assertions can check.
        val error = runCatching {
            Json.decodeFromString(FinanceCardComparisonSerializer, """{"id":"c1","entities":[]}""")
        }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        // Durations is the only field reported as missing.
        assertEquals(listOf("durations"), (error as MissingFieldException).missingFields)
    }

    @Test
    fun generatedImageCardNeedsOnlyItsId() {
        val card = Json.decodeFromString(ImageGenerationCardSerializer, """{"id":"g1","progress":40}""")
        // Progress is read, and the fields that are not given keep their defaults.
        assertEquals(ImageGenerationCard(CardId("g1"), progress = 40), card)
        assertEquals("""{"id":"g1","progress":40}""", Json.encodeToString(ImageGenerationCardSerializer, card))
        // An image URL without an id still fails as a missing field.
        val error = runCatching { Json.decodeFromString(ImageGenerationCardSerializer, """{"imageUrl":"u"}""") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
    }

    @Test
    fun theChatsCardsRoundTripAsOneKindAndAnUnknownKindIsRejected() {
        // The cards have a "type" property of their own, so the class is named under another key.
        val json = Json { classDiscriminator = "kind" }
        val cards = listOf(
            PlacesCard(CardId("p1"), places = listOf(PlaceInfo("pl1", "Cafe"))),
            CitationCard(CardId("c1"), url = "https://example.org/a"),
            FinanceCardSingle(CardId("f1"), entity = FinanceEntity("ACME"), durations = listOf("1D")),
        )
        // The base serializer for all the chat's cards, in a list.
        val list = ListSerializer(CardAttachmentSerializer.serializer())
        val text = json.encodeToString(list, cards)
        // Decoding gives the same cards in the same order, each as its own class.
        assertEquals(cards, json.decodeFromString(list, text))
        val error = runCatching {
            // "kind" names a class that is not a card, so decoding fails even though id and type
            // are present.
            json.decodeFromString(CardAttachmentSerializer.serializer(), """{"kind":"app.chat4.NoSuchCard","id":"x","type":"t"}""")
        }.exceptionOrNull()
        assertTrue(error.toString(), error is SerializationException)
    }
}
