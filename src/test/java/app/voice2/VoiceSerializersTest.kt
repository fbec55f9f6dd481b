/*
 * Tests kotlinx.serialization serializers for voice types, using the default Json instance. A
 * permission rationale is encoded with a "type" discriminator naming its kind, and is rebuilt from
 * it. TimingStatsSerializer leaves out zero steps and decodes missing steps as 0.
 */
package app.voice2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VoiceSerializersTest {

    /**
     * The default Json instance fails on unknown keys and does not encode default values.
     */
    private val json = Json

    @Test
    fun permissionRationaleRoundTripsByKind() {
        val rationale = RationaleSerializer.serializer()
        // The discriminator is the long kind name shown below, followed by the kind's own field.
        val text = json.encodeToString(rationale, MicrophonePermission(true))
        assertEquals(
            """{"type":"ai.x.grom.voice.GrokVoiceComponent.VoiceModePermissionRationale.Microphone","isPermanentlyDenied":true}""",
            text,
        )
        assertEquals(MicrophonePermission(true), json.decodeFromString(rationale, text))
        val notifications = json.encodeToString(rationale, NotificationsPermission(false))
        assertEquals(NotificationsPermission(false), json.decodeFromString(rationale, notifications))
    }

    @Test
    fun rationaleWithoutItsRequiredFieldIsRejected() {
        // A Microphone kind without isPermanentlyDenied cannot be built, so decoding throws
        // MissingFieldException.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(
                RationaleSerializer.serializer(),
                """{"type":"ai.x.grom.voice.GrokVoiceComponent.VoiceModePermissionRationale.Microphone"}""",
            )
        }
    }

    @Test
    fun timingStatsLeaveOutUnsetStepsAndDecodeThemAsZero() {
        // Only gotToken and connected are present; startTime and roomConnect come back as 0.
        val stats = json.decodeFromString(TimingStatsSerializer, """{"gotToken":5,"connected":9}""")
        assertEquals(0L, stats.startTime)
        assertEquals(5L, stats.gotToken)
        assertEquals(0L, stats.roomConnect)
        assertEquals(9L, stats.connected)
        // The zero steps are left out again, so decoding then encoding gives back the same text.
        assertEquals("""{"gotToken":5,"connected":9}""", json.encodeToString(TimingStatsSerializer, stats))
    }
}
