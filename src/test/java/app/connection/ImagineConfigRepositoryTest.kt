/*
 * Checks that ImagineConfigRepository builds its settings from the remote config saved for "u1"
 * and from the video length kept in a preferences DataStore. The first test saves voice mode,
 * three video modes, a duration config and an error banner, then checks everything collectFlags
 * returns. It also checks that a stored length found among the options survives. The second test
 * shows loadVideoDuration resetting a stored length that is not offered to the config's default.
 */
package app.connection

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.intPreferencesKey
import app.feed.ImagineErrorBannerConfig
import app.feed.VideoBasicVariant
import app.feed.VideoVariant
import app.feedback.FeatureConfigRepository
import app.preferences.FeatureFlags
import app.remoteconfig.network.ConfigStore
import image.args.CustomPrompt
import image.args.NormalPrompt
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImagineConfigRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ConfigStore(app)
    /**
     * The same file is shared by FeatureFlags and by the test's own reads and writes of lengthKey.
     */
    private val prefs = PreferenceDataStoreFactory.create { File(app.filesDir, "imagine-test.preferences_pb") }
    private val repository = ImagineConfigRepository(FeatureConfigRepository(store) { "u1" }, FeatureFlags(prefs))
    private val lengthKey = intPreferencesKey("imagine_preferred_video_length_duration")

    @Test
    fun theImagineConfigComesFromTheRemoteConfig() = runBlocking {
        store.saveConfig(
            "u1",
            """{"config":{
              "android_image_tab_voice_mode_enabled":true,
              "android_media_gen_video_config":{"media_gen_video_prompt_available_modes":[
                {"display_name":"Fun","mode_name":"fun"},
                {"display_name":"Spicy","mode_name":"spicy","is_mature":true},
                {"mode_name":"nameless"}]},
              "android_imagine_video_duration_config":{"variant":"variant1","experiment_group":2,"default_duration":6,"options":[6,10]},
              "imagine_error_banner_config":{"content":"Down for maintenance","enabled":true}}}""",
        )
        // 10 is one of the options [6, 10], so collectFlags must leave it as it is.
        prefs.updateData { it.toMutablePreferences().apply { this[lengthKey] = 10 } }

        val config = repository.collectFlags()

        assertEquals(true, config.isVoiceModeEnabled)
        // The own-prompt entry comes first; a mode without a display name is dropped.
        assertEquals(
            listOf(CustomPrompt(), NormalPrompt("Fun", "fun", null, false), NormalPrompt("Spicy", "spicy", null, true)),
            config.caldaZaConfig.availableModes,
        )
        // The experiment group 2, the default 6 and the options list become a VideoVariant.
        assertEquals(VideoVariant(2, 6, listOf(6, 10)), config.caldaZaConfig.durationConfig)
        assertEquals(ImagineErrorBannerConfig("Down for maintenance", true), config.errorBanner)
        // A preferred length among the options is kept.
        assertEquals(10, prefs.data.first()[lengthKey])
    }

    @Test
    fun aPreferredLengthThatIsNotOfferedIsResetToTheDefault() = runBlocking {
        // This duration config has no experiment group and offers only 8 seconds.
        store.saveConfig("u1", """{"config":{"android_imagine_video_duration_config":{"variant":"other","default_duration":8,"options":[8]}}}""")
        prefs.updateData { it.toMutablePreferences().apply { this[lengthKey] = 15 } }

        // With no experiment group given, the result is a VideoBasicVariant carrying -1 and the
        // default 8.
        assertEquals(VideoBasicVariant(-1, 8), repository.loadVideoDuration())
        // 15 is not among the options [8], so the stored length is overwritten with the default 8.
        assertEquals(8, prefs.data.first()[lengthKey])
    }
}
