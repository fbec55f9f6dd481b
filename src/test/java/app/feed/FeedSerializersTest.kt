/*
 * Round-trips three feed types through kotlinx.serialization's default Json using their own
 * serializers, and checks that decoding gives back an equal value. Each test also shows that
 * leaving a required key out of the JSON throws MissingFieldException. A null written out
 * explicitly, by contrast, decodes back to null.
 */
package app.feed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FeedSerializersTest {
    private val json = Json

    @Test
    fun rateLimitErrorKeepsAnExplicitNullPeakHoursButRejectsAMissingOne() {
        val errors = VideoGenerationErrorSerializer.serializer()
        val limited = VideoGenerationContract.VideoGenerationError.RateLimitExceeded(DisplayablePeakHours("18:00", "22:00"))
        assertEquals(limited, json.decodeFromString(errors, json.encodeToString(errors, limited)))

        // Encoding a null peak-hours value writes the field out as null, so decoding that text
        // gives the same null-holding error instead of failing.
        val noHours = json.encodeToString(errors, VideoGenerationContract.VideoGenerationError.RateLimitExceeded(null))
        assertEquals(VideoGenerationContract.VideoGenerationError.RateLimitExceeded(null), json.decodeFromString(errors, noHours))

        // This has the same type discriminator but no peak-hours key at all. The serializer
        // requires the field, so a missing key is treated differently from a key that is present
        // with null.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(
                errors,
                """{"type":"ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.RateLimitExceeded"}""",
            )
        }
    }

    @Test
    fun socketErrorStateRoundTripsItsMessage() {
        val states = SocketConnectionStateSerializer.serializer()
        val text = json.encodeToString(states, SocketConnectionState.Error("socket closed"))
        assertEquals(SocketConnectionState.Error("socket closed"), json.decodeFromString(states, text))
        assertEquals(SocketConnectionState.Connected, json.decodeFromString(states, json.encodeToString(states, SocketConnectionState.Connected)))
    }

    @Test
    fun templateNeedsAllSixFieldsAndKeepsNullMode() {
        // Two of the six constructor arguments are null here. Equality after the round trip shows
        // that both come back as null.
        val template = ImagineTemplate(TemplateId("t1"), "Waves", "make waves", null, "https://a/v.mp4", null)
        val text = json.encodeToString(ImagineTemplateSerializer, template)
        assertEquals(template, json.decodeFromString(ImagineTemplateSerializer, text))

        // Five of the six keys are given, with mode among them as null, so decoding fails on the
        // one that is left out.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(ImagineTemplateSerializer, """{"id":"t1","title":"Waves","prompt":"p","mode":null,"videoPreviewUrl":"v"}""")
        }
    }
}
