/*
 * Verifies the colours that PreferenceStyles gives its content. It draws a box filled with
 * LocalContentColor.current inside EnabledContent plus TitleContent or SummaryContent, then
 * samples the box's centre pixel. draw computes the expected colour from the theme's colour set
 * inside the same composition, applying 0.38 alpha when disabled and blending the result over
 * white. It returns the drawn and expected pixels to assertColour, which allows a difference of 2
 * per channel. Further tests check that TitleContent outside the styles throws an
 * IllegalStateException with a theme message, and that the switch built through ProviderLambda
 * draws differently when checked and unchecked.
 */
package app.ui4

import H4.ComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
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

/** The preference styles' tints (EnabledContent around Title/Summary content), light and dark. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStylesTest {
    /**
     * The fill paints whatever content colour the enclosing style provides, so the sampled pixel
     * is that colour.
     */
    private val fill: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(LocalContentColor.current))
    }

    /** Draws [style] inside EnabledContent; returns the drawn pixel and the expected one. */
    private fun draw(mode: LocalContextKey, enabled: Boolean, summary: Boolean): Pair<Int, Int> {
        var expected = 0
        val scene = ImageComposeScene(40, 40) {
            CompositionLocalProvider(
                LocalContext provides RuntimeEnvironment.getApplication(),
                ContextKeyHolder.localKey provides mode,
            ) {
                Box(Modifier.fillMaxSize().background(Color.White)) {
                    // The colour set is read in this composition, under the same provided mode
                    // that the styles see.
                    val colors = O1.c0(currentComposer)
                    // Title shows the tertiary text colour; Summary the enabled (or disabled) colour.
                    val packed = if (summary) (if (enabled) colors.enabledColor else colors.disabledColor) else colors.b
                    // The opacity is multiplied into the colour's own alpha; for example, an
                    // opaque colour ends up at alpha 0.38 before compositing.
                    val alpha = if (enabled) 1f else 0.38f
                    // The box behind is white, so a translucent tint blends with it. Compositing
                    // over white gives the opaque colour that actually lands on screen.
                    expected = Color(packed.toULong()).let { it.copy(alpha = it.alpha * alpha) }.compositeOver(Color.White).toArgb()
                    val inner = ComposableLambda(1, fill, true)
                    val styled: @Composable () -> Unit = {
                        if (summary) PreferenceStyles.SummaryContent(inner, currentComposer, 0)
                        else PreferenceStyles.TitleContent(inner, currentComposer, 0)
                    }
                    PreferenceStyles.EnabledContent(enabled, ComposableLambda(2, styled, true), currentComposer, 0)
                }
            }
        }
        // (20, 20) is the centre of the 40×40 scene, well inside the filled box.
        val pixel = scene.render().peekPixels()!!.getColor(20, 20)
        scene.close()
        return pixel to expected
    }

    private fun assertColour(drawn: Pair<Int, Int>) {
        // Shifts of 0, 8, 16 and 24 pick the blue, green, red and alpha bytes of an ARGB int.
        for (shift in listOf(0, 8, 16, 24)) {
            val a = (drawn.first shr shift) and 0xFF
            val b = (drawn.second shr shift) and 0xFF
            // A tolerance of 2 per channel absorbs rounding from blending and from the
            // float-to-byte conversion.
            assertTrue("pixel ${Integer.toHexString(drawn.first)} vs ${Integer.toHexString(drawn.second)}", Math.abs(a - b) <= 2)
        }
    }

    @Test
    fun titleAndSummaryShowTheirThemeTintsInLightAndDark() {
        val light = draw(LocalContextKey.Light, enabled = true, summary = false)
        val dark = draw(LocalContextKey.Dark, enabled = true, summary = false)
        assertColour(light)
        assertColour(dark)
        // The light and dark titles must differ, so a colour that ignores the mode cannot pass.
        assertNotEquals(light.first, dark.first)
        assertColour(draw(LocalContextKey.Dark, enabled = true, summary = true))
    }

    @Test
    fun disabledPreferencesFadeTheDisabledColour() {
        val disabled = draw(LocalContextKey.Light, enabled = false, summary = true)
        assertColour(disabled)
        // The enabled and disabled summaries must differ, so the fade is really applied.
        assertNotEquals(draw(LocalContextKey.Light, enabled = true, summary = true).first, disabled.first)
    }

    @Test
    fun aTitleOutsideThePreferenceStylesFailsWithTheThemeMessage() {
        // The exception is thrown while the scene composes in its constructor, so close is reached
        // only if nothing is thrown.
        val error = runCatching {
            val scene = ImageComposeScene(10, 10) {
                PreferenceStyles.TitleContent(ComposableLambda(3, fill, true), currentComposer, 0)
            }
            scene.close()
        }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals(true, error!!.message!!.startsWith("No preference theme provided"))
    }

    /** The preference switch (ProviderLambda's outer kind) draws its track in the checked colour. */
    @Test
    fun thePreferenceSwitchShowsWhetherItIsChecked() {
        fun trackCentre(checked: Boolean): Int {
            val scene = ImageComposeScene(60, 40) {
                ProviderLambda(checked, true, {}, null, 1).invoke(currentComposer, 0)
            }
            // The point (26, 16) is taken as lying on the track; only the inequality between the
            // two states is checked.
            val pixel = scene.render().peekPixels()!!.getColor(26, 16)
            scene.close()
            return pixel
        }
        assertNotEquals(trackCentre(true), trackCentre(false))
    }
}
