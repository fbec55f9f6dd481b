/*
 * Tests RealtimeSessionBuilder.buildSessionUpdate, which turns a GrokVoiceConfig into a session
 * update, and how a custom personality in the remote config gets its id and prompt. Every test
 * shares one remote config decoded from JSON, holding a preset personality, a custom one and two
 * voices. A selected voice and personality are sent by id. When the selection is unknown, the
 * first remote voice is sent, and the prompts go out as instructions. A config with no remote part
 * gives no update.
 */
package voice.config

import app.voice.repo.GrokVoiceConfig
import app.voice.repo.PersonalityId
import app.voice2.Personality
import app.voice2.Voice
import kotlinx.serialization.json.Json
import model.VoiceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealtimeSessionBuilderTest {

    /**
     * Because ignoreUnknownKeys is set, fields the config classes don't declare are skipped. The
     * custom entry has no id field; its id is built from its other fields.
     */
    private val remote: GrokVoiceRemoteConfig = Json { ignoreUnknownKeys = true }.decodeFromString(
        GrokVoiceRemoteConfig.serializer(),
        """{
          "enabled": true,
          "personalities": [
            {"type": "ai.x.grom.voice.config.GrokVoicePersonalityConfig.PresetPersonalityConfig",
             "id": "assistant", "prompt": "Be helpful.", "title": "Assistant", "mature": false, "kids": false},
            {"type": "voice.config.CustomPersonalityConfig",
             "name": "Pirate", "voiceStyle": "GRUFF", "additionalInstructions": "salty"}
          ],
          "voices": [{"id": "Ara", "name": "Ara", "prompt": "Warm voice. "}, {"id": "Rex", "name": "Rex", "prompt": "Deep voice. "}]
        }""",
    )

    /**
     * Builds a local entry whose id and name are both [id]; [selected] marks the user's choice.
     */
    private fun personality(id: String, selected: Boolean) = Personality(PersonalityId(id), id, selected, false, false)
    private fun voice(id: String, selected: Boolean) = Voice(VoiceId(id), id, "", selected, false)

    @Test
    fun selectedVoiceAndPersonalityAreSentWithoutInstructions() {
        // Rex and the custom personality are selected, and the speed is FAST.
        val config = GrokVoiceConfig(
            remoteConfig = remote,
            personalities = listOf(personality("assistant", false), personality("Pirate-GRUFF-salty", true)),
            voices = listOf(voice("Ara", false), voice("Rex", true)),
            voiceSpeed = HistoryState.FAST,
        )
        val update = RealtimeSessionBuilder.buildSessionUpdate(config, "Sam")!!
        assertEquals("Rex", update.voice)
        assertEquals("Pirate-GRUFF-salty", update.personality)
        // No instructions are sent, because the personality goes by its id.
        assertNull(update.instructions)
        // FAST becomes a playback speed of 1.25.
        assertEquals(1.25, update.playback_speed!!, 0.0)
        assertEquals("server_vad", update.turn_detection!!.type)
    }

    @Test
    fun customPersonalityPromptAppendsLowercasedStyle() {
        val custom = remote.personalities[1]
        // The id joins name, voiceStyle and additionalInstructions with hyphens: Pirate, GRUFF and
        // salty.
        assertEquals(PersonalityId("Pirate-GRUFF-salty"), custom.id)
        assertTrue(custom.prompt.startsWith(PersonalityConfig.DEFAULT_VOICE_PROMPT))
        // The style is lowercased and combined with the additional instructions.
        assertTrue(custom.prompt.contains("Speak in a gruff, salty style"))
    }

    @Test
    fun unknownSelectionFallsBackToFirstRemoteVoiceAndEmptyRemoteGivesNull() {
        // The selected voice Gone is not among the remote voices, and no personality is given.
        val config = GrokVoiceConfig(remoteConfig = remote, personalities = emptyList(), voices = listOf(voice("Gone", true)))
        val update = RealtimeSessionBuilder.buildSessionUpdate(config, null)!!
        assertEquals("Ara", update.voice)
        assertNull(update.personality)
        // Without a personality the joined prompts are kept as instructions.
        assertEquals("Warm voice. Be helpful.", update.instructions)
        // A default GrokVoiceConfig has no remote config, so the builder returns null.
        assertNull(RealtimeSessionBuilder.buildSessionUpdate(GrokVoiceConfig(), null))
    }
}
