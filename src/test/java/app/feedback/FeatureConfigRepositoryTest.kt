/*
 * Checks that FeatureConfigRepository reads flags and integer values from the "config" object of
 * the ConfigStore entry for whichever user its lambda returns at call time. A flag with no key
 * reads as false. A missing integer, an unreadable entry or a null user gives back the caller's
 * default.
 */
package app.feedback

import app.remoteconfig.network.ConfigStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Feature flags and remote configuration are read from the config store of the current user. */
@RunWith(RobolectricTestRunner::class)
class FeatureConfigRepositoryTest {
    private val store = ConfigStore(RuntimeEnvironment.getApplication())
    private var user: String? = "u1"
    /**
     * The lambda reads the mutable user on each call, so reassigning user switches which config is
     * read.
     */
    private val repository = FeatureConfigRepository(store) { user }

    @Test
    fun readsTheCurrentUsersFlagsAndValues() = runBlocking {
        store.saveConfig(
            "u1",
            """{"config":{"android_chat_survey_enabled":true,"android_pinned_chats_enabled":false,
               "android_chat_reload_on_pause_threshold_ms":2500}}""",
        )
        store.saveConfig("u2", """{"config":{"android_pinned_chats_enabled":true}}""")

        assertTrue(repository.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
        assertFalse(repository.isEnabled(FeatureFlag.ANDROID_PINNED_CHATS_ENABLED))
        // u1's config has no key for this flag, so it reads false.
        assertFalse(repository.isEnabled(FeatureFlag.ANDROID_CHARTJS_ENABLED))
        assertEquals(2500, repository.getInt(ConfigKey.ANDROID_CHAT_RELOAD_ON_PAUSE_THRESHOLD_MS, 1000))

        user = "u2"
        assertTrue(repository.isEnabled(FeatureFlag.ANDROID_PINNED_CHATS_ENABLED))
        // u2's config has no threshold key, so the default of 1000 that was passed in comes back.
        assertEquals(1000, repository.getInt(ConfigKey.ANDROID_CHAT_RELOAD_ON_PAUSE_THRESHOLD_MS, 1000))
    }

    @Test
    fun signedOutOrUnreadableConfigGivesDefaults() = runBlocking {
        // Keys at the top level, outside "config", are not read, so the flag stays false.
        store.saveConfig("u1", """{"android_chat_survey_enabled":true}""")
        assertFalse(repository.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
        store.saveConfig("u1", "not json")
        assertEquals(7, repository.getInt(ConfigKey.IMAGINE_IMAGE_UPLOAD, 7))
        store.saveConfig("u1", """{"config":{"android_chat_survey_enabled":true}}""")
        // u1 now holds valid config, so the false below comes from the null user alone.
        user = null
        assertFalse(repository.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
    }
}
