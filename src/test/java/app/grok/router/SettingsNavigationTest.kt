package app.grok.router

import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.remoteconfig.network.ConfigStore
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.router.slot.ChildSlot
import grok.memories.ui.Data
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idleMainUntil
import testing.nodes
import testing.startedWithAnonUser

/**
 * From the activity's loaded root, the settings stack opens over the user's pages and back closes it page by page;
 * the drawn page's report row opens the support chat, and the rows of the served config open their pages.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {
    @Test
    fun settingsOpenFromTheLoadedRootAndBackClosesThem() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            openAndGoBack()
        } finally {
            server.close()
        }
    }

    @Test
    fun theDrawnReportRowOpensTheSupportChat() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            server.config.payload = """{"config":{"android_report_an_issue_enabled":true}}"""
            val controller = startedWithAnonUser("anon-report")
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            val settings = loaded.settings.value.child!!.instance
            val page = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component
            val deadline = System.currentTimeMillis() + 30_000
            while (!page.publicState.value.reportEnabled) {
                check(System.currentTimeMillis() < deadline) { "no report row within 30 s" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            val asked = Intercom.client().presentedSpaces.size
            controller.get().tapDrawnRow("Report a problem")

            assertEquals(listOf(IntercomSpace.Messages), Intercom.client().presentedSpaces.drop(asked))
            assertNull(page.requestedPage.value)
            assertEquals(RootConfig, settings.stack.value.active.configuration)
        } finally {
            server.close()
        }
    }

    /**
     * A fresh start signed in through the settings page, no config saved by the test: the back end's served config turns on
     * the memories, upgrade, support and customization rows of the signed-in page, and each drawn row opens its page.
     */
    @Test
    fun theServedConfigsRowsOpenTheirPagesForAUserSignedInFromTheStart() {
        val server = GrpcStandInServer()
        try {
            AuthBackend(server)
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication()
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            fun pages() = controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded
            idleMainUntil { pages() != null }
            controller.get().tapDrawnRow("Settings")
            controller.get().tapDrawnRow("Sign in")
            idleMainUntil { shadowOf(app).peekNextStartedActivity() != null }
            val task = shadowOf(app).nextStartedActivity.data!!.getQueryParameter("task")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("xai-grok://login?code=page-code&state=$task")))
            idleMainUntil { pages()?.userId?.value?.startsWith("user-") == true }
            // The page reads its flags as it opens: once the signed-in user's config has come.
            idleMainUntil { ConfigStore(app).loadConfig(pages()!!.userId.value) != null }
            // The signed-in user's menu button opens the history, whose own menu button opens the settings.
            controller.get().tapDrawnRow("Settings")
            controller.get().tapDrawnRow("Settings")
            val settings = pages()!!.settings.value.child!!.instance
            val page = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component
            idleMainUntil { page.publicState.value.run { isMemoriesEnabled && subscriptionStatus?.isUpgradeEligible == true } }

            controller.get().tapDrawnRow("Memories")
            val memories = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Memories).component
            idleMainUntil { memories.state.value.memoriesState is Data }
            controller.get().onBackPressed()
            controller.get().tapDrawnRow("Upgrade")
            assertEquals(SubscriptionConfig, settings.stack.value.active.configuration)
            controller.get().onBackPressed()
            val asked = Intercom.client().presentedSpaces.size
            controller.get().tapDrawnRow("Support")
            assertEquals(listOf(IntercomSpace.Home), Intercom.client().presentedSpaces.drop(asked))
            controller.get().tapDrawnRow("Customize")
            assertNotNull((page.customizationHelper.slotChild.value as ChildSlot<*, *>).child)
        } finally {
            server.close()
        }
    }

    private fun openAndGoBack() {
        val controller = startedWithAnonUser("anon-nav")
        val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded

        loaded.openSettings()
        val settings = loaded.settings.value.child!!.instance
        assertTrue(settings.stack.value.active.instance is DefaultGrokSettingsStackComponent.Child.Settings)
        // The activity's content draws the open settings page over the chat.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        ImageComposeScene(1080, 1920) { view.content!!() }.apply { render(); close() }
        // The settings page asks for the memories page; the stack opens it.
        (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component.openMemories()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MemoriesConfig, settings.stack.value.active.configuration)

        // Back pops the memories page, then closes the settings; the loaded pages stay.
        controller.get().onBackPressed()
        assertEquals(RootConfig, settings.stack.value.active.configuration)
        controller.get().onBackPressed()
        assertNull(loaded.settings.value.child)
        assertTrue(controller.get().root.stack.value.active.instance === loaded)
    }
}

/** Draws the activity's content and taps the innermost clickable node that shows [text] (or is labelled with it). */
internal fun GrokActivity.tapDrawnRow(text: String) {
    val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    val scene = ImageComposeScene(1080, 1920) { view.content!!() }
    scene.render()
    scene.nodes().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!()
    scene.close()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        children.flatMap { it.texts() }
