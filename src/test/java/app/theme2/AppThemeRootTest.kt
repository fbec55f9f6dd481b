/*
 * Starts the app's activity under Robolectric with night or notnight qualifiers and samples the
 * colour its Compose content draws. The corner helper takes the content lambda out of the
 * activity's ComposeView and composes it again in its own 200x200 test scene. It renders frame
 * after frame, idling the main looper between frames, until a corner pixel reaches the expected
 * background or 30 s have passed. The settings test also checks the darkMode of a device
 * environment reader before and after the theme changes, and the last test measures contrast on
 * the expanded composer.
 */
package app.theme2

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core2.DeviceEnvReader
import app.content.ProviderFactory2
import app.grok.router.DefaultGrokSettingsStackComponent
import app.sharedtransition.ui.LocalContextKey
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.nodes
import testing.startedWithAnonUser
import testing.testScene

/**
 * The started app is drawn in the theme that the system's dark setting gives, unless the user
 * chose one on the settings page; the device environment that the user graph reads for the back
 * end follows the same choice.
 */
@RunWith(RobolectricTestRunner::class)
class AppThemeRootTest {
    /**
     * Scheme backgrounds are stored as Long values. They are read as packed Compose colours
     * through toULong and then converted to the Int ARGB form that pixmap reads return.
     */
    private val dark = Color(ThemeColors.dark.background.toULong()).toArgb()
    private val light = Color(ThemeColors.light.background.toULong()).toArgb()

    /** The colour of the activity's top left corner, once it is [expected] or 30 s have passed. */
    private suspend fun corner(controller: ActivityController<GrokActivity>, expected: Int): Int {
        // The content frame holds the ComposeView as its first child. The content must already be
        // set, or the !! below throws.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        // Composing the same lambda again in a test scene gives readable pixels without drawing
        // the activity's window.
        val scene = testScene(200, 200) { content() }
        try {
            // A wall-clock deadline, kept apart from the scene clock held in time.
            val deadline = System.currentTimeMillis() + 30_000
            var time = 0L
            while (true) {
                // Pixel (2, 2) lies near the corner and is taken to be the background.
                val color = scene.render(time).peekPixels()!!.getColor(2, 2)
                // On timeout the last colour is still returned, so the caller's assertEquals
                // reports what was actually drawn.
                if (color == expected || System.currentTimeMillis() > deadline) return color
                // Idling the main looper runs posted work, and the delay gives coroutines on other
                // threads time to run before the next frame.
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
                // The scene clock advances 16 ms per frame, whatever the real time taken.
                time += 16_000_000L
            }
        } finally {
            scene.close()
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun withTheSystemsDarkSettingTheStartIsDrawnOnTheDarkBackground() = runBlocking<Unit> {
        // setup takes the activity through creation, start and resume before sampling begins.
        assertEquals(dark, corner(Robolectric.buildActivity(GrokActivity::class.java).setup(), dark))
    }

    @Test
    @Config(qualifiers = "notnight")
    fun otherwiseOnTheLightBackground() = runBlocking<Unit> {
        assertEquals(light, corner(Robolectric.buildActivity(GrokActivity::class.java).setup(), light))
    }

    @Test
    @Config(qualifiers = "notnight")
    fun theDarkVariantChosenOnTheSettingsPageDrawsTheAppDark() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-theme")
            val app = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
            // The cast fails unless the root stack's active child is Loaded.
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            // Idles the looper so that opening settings takes effect before the nested stack is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // Settings opens a nested stack, and its active child must be the Settings page for
            // the cast to hold.
            val page = loaded.settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings
            // Built from the app's context provider and the signed-in user's settings provider.
            // The cast requires get to return a DeviceEnvReader for these arguments.
            val env = ProviderFactory2(app.contextProvider, loaded.userComponent.settingsProvider, 3).get() as DeviceEnvReader
            // Before any choice is made, the notnight qualifier leaves darkMode false.
            assertFalse(runBlocking { env.readDeviceEnv() }.darkMode)
            page.component.setThemeVariant(LocalContextKey.Dark)
            assertEquals(dark, corner(controller, dark))
            // Read after the corner wait, so the choice has had frames and looper idles to spread
            // before darkMode is checked.
            assertTrue(runBlocking { env.readDeviceEnv() }.darkMode)
        } finally {
            server.close()
        }
    }

    @Test
    @Config(qualifiers = "notnight")
    fun theExpandedComposersOptionsStayReadableInTheLightTheme() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-composer")
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val content = view.content!!
            // A 1080x1920 scene gives the composer and its buttons room for a phone-sized layout.
            val scene = testScene(1080, 1920) { content() }
            try {
                scene.render()
                // Returns the root-space bounds of the first node whose content description is
                // exactly label. first throws if no node matches.
                fun bounds(label: String) = scene.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) }.boundsInRoot
                val expand = bounds("Expand").center
                scene.sendPointerEvent(PointerEventType.Press, expand)
                scene.sendPointerEvent(PointerEventType.Release, expand)
                shadowOf(Looper.getMainLooper()).idle()
                // Two frames, at 1 s and at 2 s, give the expansion time to finish before pixels
                // are read.
                scene.render(1_000_000_000L)
                val image = scene.render(2_000_000_000L).peekPixels()!!
                // The option's icon, in the theme's text colour, stands out from the fill around it.
                val option = bounds("Primary option off")
                // Samples 4 px in from the option's left edge at its vertical centre, which is
                // taken to be the fill beside the icon.
                val fill = Color(image.getColor(option.left.toInt() + 4, option.center.y.toInt())).luminance()
                val icon = Color(ThemeColors.light.text.toULong()).luminance()
                // The ratio of the lighter luminance plus 0.05 to the darker plus 0.05 must reach
                // 3. For example, luminances 0.9 and 0.2 give 0.95 / 0.25 = 3.8.
                assertTrue("contrast of fill $fill and icon $icon", (maxOf(fill, icon) + 0.05f) / (minOf(fill, icon) + 0.05f) >= 3f)
            } finally {
                scene.close()
            }
        } finally {
            server.close()
        }
    }
}
