/*
 * Saves raw config JSON for user u1 in a ConfigStore and reads it back through
 * FeatureConfigRepository and ConfigLoader, whose user lookup always answers u1.
 */
package app.highlights.config

import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The voice camera's frame settings come from the user's remote configuration entry. */
@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    private val store = ConfigStore(RuntimeEnvironment.getApplication())
    private val loader = ConfigLoader(FeatureConfigRepository(store) { "u1" })

    @Test
    fun readsTheEntryAndFallsBackPerKey() = runBlocking {
        store.saveConfig("u1", """{"config":{"android_voice_camera_config":{"frameUploadIntervalMs":250}}}""")
        // Only the interval is set, so the quality keeps its default of 100.
        assertEquals(VoiceCameraConfig(frameUploadIntervalMs = 250, frameCompressionQuality = 100), loader.fetchConfig())

        store.saveConfig("u1", """{"config":{}}""")
        // With no entry at all, both fields take their defaults, 1000 and 100.
        assertEquals(VoiceCameraConfig(1000, 100), loader.fetchConfig())
    }
}
