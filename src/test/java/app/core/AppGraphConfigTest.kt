/*
 * Saves a config with the chat survey flag on under "anon-2", then changes the stored credentials
 * while reusing the same repository object. With no credentials stored the flag reads false; once
 * anon-2's credentials are stored it reads true. The repository therefore follows the stored user
 * without being rebuilt.
 */
package app.core

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.remoteconfig.network.ConfigStore
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.storeNow

/** The app's graph reads feature flags from the config store of the user whose credentials are stored. */
@RunWith(RobolectricTestRunner::class)
class AppGraphConfigTest {
    @Test
    fun featureFlagsFollowTheStoredUser() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val graph = app.appComponent()
        val flags = graph.featureConfigRepository.get() as FeatureConfigRepository
        ConfigStore(app).saveConfig("anon-2", """{"config":{"android_chat_survey_enabled":true}}""")
        val credentials = graph.credentialsRepository.get() as CredentialStore
        // Clears the stored credentials so the first check runs with no user whose config could
        // turn the flag on.
        credentials.storeNow(null)
        assertFalse(flags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
        credentials.storeNow(AnonCredentials("anon-2", "challenge", "signature", Instant.DISTANT_FUTURE))
        // Same repository object as above, now answering from anon-2's saved config.
        assertTrue(flags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
    }
}
