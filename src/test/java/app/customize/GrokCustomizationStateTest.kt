/*
 * Round-trips customization state and presets through kotlinx.serialization JSON using the app's
 * serializers. A preset keeps its type, including an unknown type's title and description. An
 * empty object decodes to the defaults, and an unknown type missing its description is rejected.
 */
package app.customize

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GrokCustomizationStateTest {
    @Test
    fun selectedPresetRoundTripsWithItsType() {
        val state = GrokCustomizationState(
            isEnabled = false,
            selectedPreset = GrokCustomizationPreset(GrokCustomizationPresetId.FORMAL, "Be formal", FormalPresetObject),
        )
        val text = Json.encodeToString(GrokCustomizationStateSerializer, state)
        assertEquals(state, Json.decodeFromString(GrokCustomizationStateSerializer, text))
    }

    @Test
    fun unknownPresetKeepsTitleAndDescription() {
        val preset = GrokCustomizationPreset(GrokCustomizationPresetId("x"), "p", UnknownPreset("Pirate", "Talks like one"))
        val text = Json.encodeToString(GrokCustomizationPresetSerializer, preset)
        assertEquals(preset, Json.decodeFromString(GrokCustomizationPresetSerializer, text))
    }

    @Test
    fun emptyObjectDecodesToDefaults() {
        // Both fields have defaults: enabled is true and no preset is selected.
        val state = Json.decodeFromString(GrokCustomizationStateSerializer, "{}")
        assertTrue(state.isEnabled)
        assertNull(state.selectedPreset)
    }

    @Test(expected = SerializationException::class)
    fun unknownPresetWithoutDescriptionIsRejected() {
        // The "type" discriminator selects the unknown type by class name, but its description is
        // absent, so decoding throws.
        Json.decodeFromString(
            GrokCustomizationPresetSerializer,
            """{"id":{"value":"x"},"prompt":"p","type":{"type":"ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Unknown","title":"T"}}""",
        )
    }
}
