/*
 * Robolectric tests of GrokConfigManager.getAvailableModels against the application's own graph.
 * Each test stores credentials in the graph's CredentialStore, saves a remote config for that user
 * id through ConfigStore, then reads the model list. Anonymous credentials select
 * authless_grok_models. Signed-in credentials select authed_grok_models and fall back to
 * authless_grok_models when that list is empty.
 */
package app.grok.models

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.storeNow

/** The model choice lists the models of the remote configuration, by the kind of the stored session. */
@RunWith(RobolectricTestRunner::class)
class GrokConfigManagerTest {
    /**
     * Robolectric creates the application, so the graph and its repositories are the app's own.
     */
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val store = app.appComponent().credentialsRepository.get() as CredentialStore
    private val manager = GrokConfigManager(store, app.appComponent().featureConfigRepository.get() as FeatureConfigRepository)

    /**
     * Wraps the given JSON under a "config" key and saves it for the user id; the second test
     * relies on a later save being the one that is read.
     */
    private fun configure(userId: String, config: String) = runBlocking { ConfigStore(app).saveConfig(userId, """{"config":$config}""") }

    @Test
    fun anAnonymousUserGetsTheAuthlessModels() = runBlocking {
        // DISTANT_FUTURE keeps the anonymous session from expiring during the test.
        store.storeNow(AnonCredentials("anon-1", "challenge", "signature", Instant.DISTANT_FUTURE))
        configure(
            "anon-1",
            """{"authless_grok_models":{"models":[
                 {"id":"fast","isDefault":true,"title":"Fast","badgeText":"beta","maxImageUploads":2},
                 "not a model", {"id":"int-uploads","maxImageUploads":2.5}]},
               "authed_grok_models":{"models":[{"id":"expert"}]}}""",
        )
        val models = manager.getAvailableModels()
        // The "not a model" string entry is skipped and the remaining models keep their order.
        assertEquals(listOf("fast", "int-uploads"), models.map { it.id })
        // The title and badgeText combine as "Fast (beta)".
        assertEquals("Fast (beta)", models[0].displayName)
        // A whole-number maxImageUploads of 2 comes through as a Long.
        assertEquals(2L, models[0].maxImageUploads)
        // Missing fields take their defaults; an upload count that is not a whole number gives 4.
        assertEquals("Grok", models[1].title)
        assertEquals(4L, models[1].maxImageUploads)
    }

    @Test
    fun aSignedInUserFallsBackToTheAuthlessModelsWhenTheirListIsEmpty() = runBlocking {
        // A signed-in session with the first SessionStatus value and every optional field null.
        store.storeNow(Credentials("u-7", "s", "t", SessionStatus.values().first(), null, null, null, null, null, null, null))
        configure("u-7", """{"authed_grok_models":{"models":[{"id":"expert"}]},"authless_grok_models":{"models":[{"id":"fast"}]}}""")
        assertEquals(listOf("expert"), manager.getAvailableModels().map { it.id })
        configure("u-7", """{"authed_grok_models":{"models":[]},"authless_grok_models":{"models":[{"id":"fast"}]}}""")
        assertEquals(listOf("fast"), manager.getAvailableModels().map { it.id })
    }
}
