/*
 * Drives the whole GrokActivity against a local GrpcStandInServer to show that the settings page
 * repeats its customization check when it becomes active again. The test signs in user u9, opens
 * settings and waits for the app's first config for u9. It then changes the stored flag while the
 * edit-profile page covers settings. Going back must turn the feature on within 30 s, and the
 * server is closed in finally whatever the outcome.
 */
package app.customize

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.RootConfig
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idleMainUntil
import testing.storeNow

/**
 * The settings page's customization check runs each time the page is started: a feature flag
 * turned on while another page covers the settings shows the customization row on coming back.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureCheckFromStartTest {
    @Test
    fun theCheckRerunsWhenTheSettingsPageComesBack() {
        val server = GrpcStandInServer()
        try {
            // The backends are attached to the server before start(), and the address start()
            // returns becomes the chat backend's base URL.
            SystemPromptBackend(server)
            SettingsBackend(server)
            ChatBackend(server).baseUrl = server.start()
            // An empty config, so the flag starts off.
            server.config.payload = """{"config":{}}"""
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            (app.appComponent().credentialsRepository.get() as CredentialStore)
                .storeNow(Credentials("u9", "s9", "token-9", SessionStatus.Unknown, null, null, null, null, null, null, null))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            // The root must already be in its loaded state after one idle, which the stored
            // credentials make possible.
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            val settings = loaded.settings.value.child!!.instance
            val page = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component
            // Waits until the app has stored a config for u9 from the server, so the later save
            // carrying the flag comes after it.
            idleMainUntil { ConfigStore(app).loadConfig("u9") != null }
            looper.idle()
            assertFalse(page.customizationHelper.featureState.value.isEnabled)

            // The flag is written straight into the store instead of being served by the server,
            // so only a rerun of the check can pick it up.
            runBlocking { ConfigStore(app).saveConfig("u9", """{"config":{"android_chat_customize_grok_enabled":true}}""") }
            page.openEditProfile()
            looper.idle()
            // Closes edit-profile and must leave the settings stack at its root configuration.
            controller.get().onBackPressed()
            assertEquals(RootConfig, settings.stack.value.active.configuration)
            // Polls the main looper every 5 ms because the check completes there, and fails after
            // 30 s.
            val deadline = System.currentTimeMillis() + 30_000
            while (!page.customizationHelper.featureState.value.isEnabled) {
                check(System.currentTimeMillis() < deadline) { "the customization check did not rerun within 30 s" }
                looper.idle()
                Thread.sleep(5)
            }
        } finally {
            server.close()
        }
    }
}
