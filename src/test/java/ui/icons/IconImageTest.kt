/*
 * Draws an icon into a 48 by 48 scene for a given light or dark mode and compares pixels with the
 * colours the composition used. The draw method renders once and checks that a corner pixel is the
 * background. It then returns the centre pixel with the tint colour, so a test can compare them.
 * One test expects a drawable icon's centre to carry the tint, and the other expects an icon with
 * no drawable to leave the dark background showing.
 */
package ui.icons

import ai.x.grom.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's icon drawn from its drawable, tinted with the theme's colour, in light and dark. */
@RunWith(RobolectricTestRunner::class)
class IconImageTest {
    /**
     * This returns the centre pixel and the tint colour as ARGB integers.
     */
    private fun draw(mode: LocalContextKey, icon: Icon): Pair<Int, Int> {
        var background = 0
        var tint = 0
        // With density 1, sizes in dp equal pixels, so (24, 24) is the centre of the centred icon.
        val scene = ImageComposeScene(48, 48) {
            CompositionLocalProvider(ContextKeyHolder.localKey provides mode, LocalDensity provides Density(1f)) {
                val colors = O1.c0()
                // The colours are captured during composition so they can be compared with pixels
                // after the render.
                background = colors.background.toArgb()
                tint = colors.textColor.toArgb()
                Box(Modifier.fillMaxSize().background(colors.background), contentAlignment = Alignment.Center) {
                    IconImage(icon, null, tint = colors.textColor)
                }
            }
        }
        val image = scene.render()
        scene.close()
        val pixmap = image.peekPixels()!!
        // Pixel (1, 1) lies outside the centred icon, so it must show the plain background.
        assertEquals(background, pixmap.getColor(1, 1))
        return pixmap.getColor(24, 24) to tint
    }

    @Test
    fun aPlaceholderIconShowsInTheThemesTextColourInLightAndDark() {
        for (mode in listOf(LocalContextKey.Light, LocalContextKey.Dark)) {
            val (centre, tint) = draw(mode, Icon(R.drawable.ic_reg_7f080169, false))
            assertEquals(tint, centre)
        }
    }

    @Test
    fun anIconWithoutDrawableLeavesTheBackground() {
        // This slot has no drawable, so nothing is drawn over the background.
        val (centre, _) = draw(LocalContextKey.Dark, IconRegistry.iconSlot1)
        // The dark scheme's background is stored as a packed ULong and converted to ARGB here for
        // comparison.
        assertEquals(Color(app.theme2.DarkColorScheme.background.toULong()).toArgb(), centre)
    }
}
