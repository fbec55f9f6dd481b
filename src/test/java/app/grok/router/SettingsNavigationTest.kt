package app.grok.router

import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.startedWithAnonUser

/** From the activity's loaded root, the settings stack opens over the user's pages and back closes it page by page. */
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
