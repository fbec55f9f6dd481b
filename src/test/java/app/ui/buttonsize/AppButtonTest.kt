package app.ui.buttonsize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's button as the decompiled screens call it (O1.n), in light and dark theme. */
@RunWith(RobolectricTestRunner::class)
class AppButtonTest {
    /** Draws a button and returns the pixel just inside its left end and the expected fill. */
    private fun draw(mode: LocalContextKey, enabled: Boolean, defaults: Int): Pair<Int, Int> {
        var expected = 0
        val scene = ImageComposeScene(240, 80) {
            CompositionLocalProvider(
                LocalContext provides RuntimeEnvironment.getApplication(),
                ContextKeyHolder.localKey provides mode,
                LocalDensity provides Density(1f),
            ) {
                Box(Modifier.fillMaxSize().background(Color.White)) {
                    val composer = currentComposer
                    val colors = PrimaryFilledColors.INSTANCE
                    // The container is x, or y for a disabled button (enabled given: bit 9 clear).
                    val enabledShown = enabled || defaults and (1 shl 9) != 0
                    expected = Color((if (enabledShown) colors.x(composer) else colors.y(composer)).toULong()).compositeOver(Color.White).toArgb()
                    O1.n(null, "Continue", colors, SmallButtonSize(), null, 0L, null, null, null, enabled, {}, composer, 0, 0, defaults)
                }
            }
        }
        val image = scene.render()
        scene.close()
        val pixmap = image.peekPixels()!!
        // Small: 32dp tall with 8dp vertical padding around the label; sample the middle row.
        return pixmap.getColor(6, 16) to expected
    }

    /** The drawn pixel matches the expected colour within rounding. */
    private fun assertColour(drawn: Pair<Int, Int>) {
        for (shift in listOf(0, 8, 16, 24)) {
            val a = (drawn.first shr shift) and 0xFF
            val b = (drawn.second shr shift) and 0xFF
            assertTrue("pixel ${Integer.toHexString(drawn.first)} vs ${Integer.toHexString(drawn.second)}", Math.abs(a - b) <= 2)
        }
    }

    @Test
    fun aFilledButtonShowsTheSchemesContainerInLightAndDark() {
        val light = draw(LocalContextKey.Light, enabled = true, defaults = 0)
        val dark = draw(LocalContextKey.Dark, enabled = true, defaults = 0)
        assertColour(light)
        assertColour(dark)
        assertNotEquals(light.first, dark.first)
    }

    @Test
    fun aDisabledButtonShowsTheDisabledContainerUnlessEnabledIsLeftToItsDefault() {
        val disabled = draw(LocalContextKey.Light, enabled = false, defaults = 0)
        assertColour(disabled)
        // Bit 9 marks `enabled` as not given, so the button is enabled whatever value is passed.
        val defaulted = draw(LocalContextKey.Light, enabled = false, defaults = 1 shl 9)
        assertEquals(draw(LocalContextKey.Light, enabled = true, defaults = 0).first, defaulted.first)
        assertNotEquals(disabled.first, defaulted.first)
    }
}
