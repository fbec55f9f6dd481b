/*
 * Each case composes a 10x10 scene and provides a mode key and, when asked, a second scheme built
 * by the same factory. Inside the composition it records three values side by side: the tint that
 * ThemeUtils.currentTintColor reads, the tint of the mode's scheme and the tint of the provided
 * scheme. Each test then checks which of those schemes the drawn tint matches.
 */
package app.sharedtransition.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import app.theme2.ThemeColorProvider
import app.theme2.ThemeColors
import app.theme2.ThemeLocals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The icon tint of the current theme: the provided theme's, else the factory's for the mode. */
@RunWith(RobolectricTestRunner::class)
class ThemeUtilsTest {
    /** The tint drawn in [mode] (with [providedMode]'s scheme provided, if given) and the schemes' tints. */
    private fun tint(mode: LocalContextKey, providedMode: LocalContextKey?): Triple<Long, Long, Long?> {
        // Written from inside the composable lambda, so it holds real values only after render has
        // run that lambda.
        var result = Triple(0L, 0L, null as Long?)
        val scene = ImageComposeScene(10, 10) {
            val modeScheme = ThemeColorProvider.create(mode)
            val provided: ThemeColors? = providedMode?.let { ThemeColorProvider.create(it) }
            CompositionLocalProvider(ContextKeyHolder.localKey provides mode, ThemeLocals.localTheme provides provided) {
                // The current composer is passed explicitly, so the tint is read under the two
                // locals provided just above.
                result = Triple(ThemeUtils.currentTintColor(currentComposer), modeScheme.tintColor, provided?.tintColor)
            }
        }
        // render runs the composition that fills result. The scene is closed before the captured
        // values are returned.
        scene.render()
        scene.close()
        return result
    }

    @Test
    fun withoutAProvidedThemeTheModesSchemeGivesTheTint() {
        val light = tint(LocalContextKey.Light, null)
        val dark = tint(LocalContextKey.Dark, null)
        assertEquals(light.second, light.first)
        assertEquals(dark.second, dark.first)
        // Guards against both modes having the same tint, which would let the two equalities above
        // pass without showing that the mode matters.
        assertNotEquals(light.first, dark.first)
    }

    @Test
    fun aProvidedThemeWinsOverTheMode() {
        val drawn = tint(LocalContextKey.Light, LocalContextKey.Dark)
        assertEquals(drawn.third, drawn.first)
        // Light was the mode here, so a drawn tint equal to the dark scheme's and unlike the light
        // scheme's shows that the provided scheme was used.
        assertNotEquals(drawn.second, drawn.first)
    }
}
