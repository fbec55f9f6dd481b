/*
 * Draws the settings screen from a component built by user u1's graph and checks which rows,
 * switches and text colours appear for signed-in and anonymous users. component() builds the page
 * on a created lifecycle, and await idles the main looper until the page's state meets a
 * condition. shown renders the screen once in the light theme and returns all its texts. As side
 * results it fills switches and colours, so those two fields only hold values after a shown call.
 */
package grok.settings

import ai.x.grom.GrokApplication
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import app.config2.UserComponentProvider
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.identity.ConfigHolder
import app.remoteconfig.network.ConfigStore
import app.sharedtransition.ui.LocalContextKey
import app.theme2.AppThemeRoot
import app.theme2.ThemeColors
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import backend.AuthBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionProviderGoogle
import melbedor.SubscriptionTier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.storeNow

/** The settings screen drawn from the settings page that the user's graph builds. */
@RunWith(RobolectricTestRunner::class)
class GrokSettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val store = app.appComponent().credentialsRepository.get() as CredentialStore
    /** The signed-in user's page refreshes the user's profile and subscriptions from the sign-in service. */
    private val server = GrpcStandInServer().apply { AuthBackend(this) }

    @After
    fun tearDown() = server.close()

    private fun component(): GrokCustomizationComponent {
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        val users = app.appComponent().activeConversationProvider.get() as UserComponentProvider
        return users.getOrCreateComponent(ConfigHolder("u1")).settingsFactory
            .create(DefaultComponentContext(lifecycle), SettingsConfig({}, {})) {}
    }

    /**
     * Polls every 20 ms for up to 30 s, then asserts, so a condition that is never met fails here.
     */
    private fun await(c: GrokCustomizationComponent, done: (GrokSettingsState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(c.publicState.value) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done(c.publicState.value))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The page's texts in the light theme, the states of its preference switches in order, and each text's colour. */
    private fun shown(c: GrokCustomizationComponent): List<String> {
        // Density 1 makes one dp one pixel. AppThemeRoot with STANDARD supplies the light theme
        // that the colour check expects.
        val scene = ImageComposeScene(600, 2400, Density(1f)) { AppThemeRoot(LocalContextKey.STANDARD) { GrokSettingsScreen(c) } }
        scene.render()
        val all = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
        // Switch states in semantics traversal order, true where the toggle is On.
        switches = all.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "control-switch" }
            .map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // Maps each text node's joined text to the colour of its first text layout's style. A node
        // without a layout gets null, and for repeated texts the last node wins.
        colours = all.filter { it.config.getOrNull(SemanticsProperties.Text) != null }.associate { node ->
            val layout = mutableListOf<TextLayoutResult>()
            // The GetTextLayoutResult action appends the node's layout to the list when it has
            // one.
            node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
            node.config[SemanticsProperties.Text].joinToString { it.text } to layout.firstOrNull()?.layoutInput?.style?.color
        }
        // The scene is closed only after the texts are gathered, because its semantics tree goes
        // with it.
        return scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.also { scene.close() }
    }

    private var switches = emptyList<Boolean>()
    private var colours = emptyMap<String, Color?>()

    @Test
    fun theSignedInUsersRowsAreDrawnFromTheirSettings() {
        server.start()
        runBlocking {
            store.storeNow(
                Credentials(
                    "u1", "s1", "token", SessionStatus.values().first(), "ada", "ada@example.org", "Ada", "Lovelace", null, null,
                    GetSubscriptionsResponse(listOf(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, null, null, SubscriptionProviderGoogle()))),
                ),
            )
            ConfigStore(app).saveConfig("u1", """{"config":{"customer_support_enabled":true}}""")
        }
        val c = component()
        // Waits on all three at once, so the screen is drawn only after the profile, the
        // subscription and the support flag have all arrived.
        await(c) { it.userProfileData is LoggedInUserProfileData && it.subscriptionStatus?.canManageSuperGrok == true && it.supportEnabled }
        val rows = shown(c)
        assertTrue(rows.toString(), listOf("Ada Lovelace", "ada@example.org", "Appearance", "Haptics", "Manage subscription", "Sign out").all { it in rows })
        // The language row's title stays readable in the light theme: the theme's text colour, as the other rows'.
        assertEquals(Color(ThemeColors.light.text.toULong()), colours["Language"])
        assertFalse("Sign in" in rows)
        val settings = c.publicState.value
        // Exactly these four switches must be drawn, in this order, each matching its state field.
        assertEquals(
            listOf(settings.isGrokHapticEnabled, settings.isButtonHapticEnabled, settings.isImagineAutoGenerateEnabled, settings.isImagineFeedAutoPlayEnabled),
            switches,
        )
    }

    @Test
    fun anAnonymousUserIsOfferedSignInInsteadOfSignOut() {
        // With no credentials stored, the page must fall back to the anonymous profile. This test
        // never starts the server.
        store.storeNow(null)
        val c = component()
        await(c) { it.userProfileData == UserProfileData.AnonUserProfile }
        val rows = shown(c)
        assertTrue(rows.toString(), "Sign in" in rows)
        assertFalse("Sign out" in rows)
        assertFalse("Manage subscription" in rows)
    }
}
