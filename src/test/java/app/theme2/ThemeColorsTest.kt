/*
 * Renders small compositions in 40x40 scenes and reads back two pixels, one for the background and
 * one for a foreground box, to compare what is drawn with the light and dark schemes. Swatch
 * paints both colours from whatever O1.c0 returns under the ContextKeyHolder mode local. The other
 * two tests capture that return value directly with an explicit currentComposer, once with a
 * ThemeLocals scheme provided and once without one.
 */
package app.theme2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.dp
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The theme as screens draw it: the scheme of the provided mode, in light and dark. */
class ThemeColorsTest {
    private fun draw(content: @Composable () -> Unit): IntArray {
        // render runs the content once, and any values the content captures are available once it
        // returns.
        val scene = ImageComposeScene(40, 40) { content() }
        val image = scene.render()
        scene.close()
        val pixmap = image.peekPixels()!!
        // Background (bottom right) and the 10x10 foreground box at the top left.
        return intArrayOf(pixmap.getColor(30, 30), pixmap.getColor(5, 5))
    }

    @Composable
    private fun Swatch() {
        val colors = O1.c0()
        // At the scene's default density of 1, the 10 dp box is 10 px, so the sample at (5, 5)
        // falls inside it and the sample at (30, 30) falls outside it.
        Box(Modifier.fillMaxSize().background(colors.background)) {
            Box(Modifier.size(10.dp).background(colors.textColor))
        }
    }

    private fun drawMode(mode: LocalContextKey) = draw {
        CompositionLocalProvider(ContextKeyHolder.localKey provides mode) { Swatch() }
    }

    /**
     * For example, white on black gives 1.05 / 0.05 = 21, and two equal colours give 1.
     */
    private fun contrast(a: Color, b: Color): Float {
        val hi = maxOf(a.luminance(), b.luminance())
        val lo = minOf(a.luminance(), b.luminance())
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    fun lightAndDarkModesDrawTheirSchemesWithReadableText() {
        val light = drawMode(LocalContextKey.Light)
        val dark = drawMode(LocalContextKey.Dark)
        // The background pixels must equal each scheme's background exactly once the stored Long
        // is read as a packed colour.
        assertEquals(Color(LightColorScheme.background.toULong()).toArgb(), light[0])
        assertEquals(Color(DarkColorScheme.background.toULong()).toArgb(), dark[0])
        assertNotEquals(light[0], dark[0])
        for (pair in listOf(light, dark)) {
            // In both modes the text must reach a ratio of at least 4.5 against the background.
            assertTrue(contrast(Color(pair[0]), Color(pair[1])) >= 4.5f)
        }
    }

    @Test
    fun aProvidedSchemeWinsOverTheModeForDecompiledCallers() {
        var seen: ThemeColors? = null
        draw {
            // The mode says Light, but a high-contrast scheme is provided as well. The assertion
            // expects the provided scheme to come back.
            CompositionLocalProvider(
                ContextKeyHolder.localKey provides LocalContextKey.Light,
                ThemeLocals.localColors provides ThemeColors.highContrast,
            ) {
                // seen is written from inside the composition and read once draw has returned.
                seen = O1.c0(currentComposer)
            }
        }
        assertEquals(ThemeColors.highContrast, seen)
    }

    @Test
    fun theFactoryBuildsTheSchemeOfTheModeWithAnExplicitComposer() {
        var seen: ThemeColors? = null
        draw {
            // Only the HighContrast mode is set here, with no scheme provided, so the result is
            // compared with HighContrastColorScheme.
            CompositionLocalProvider(ContextKeyHolder.localKey provides LocalContextKey.HighContrast) {
                seen = O1.c0(currentComposer)
            }
        }
        assertEquals(HighContrastColorScheme, seen)
    }
}
