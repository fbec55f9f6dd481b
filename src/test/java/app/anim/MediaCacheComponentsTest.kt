/*
 * Renders StaggeredTextList in an 80 by 24 ImageComposeScene under both the light and the dark
 * context key, then reads single pixels to check how many icons are drawn and what they show. All
 * four icon URLs point to missing files, so nothing loads and each icon stays on the theme's
 * placeholder, whose color is read inside the composition from the same theme factory. Density 1
 * makes dp equal to pixels, so icon size 24 and overlap 8 map straight to pixel columns.
 */
package app.anim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import app.theme2.ThemeLocals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stacked chip icons: at most three, overlapping, each showing the theme's placeholder until loaded. */
@RunWith(RobolectricTestRunner::class)
class MediaCacheComponentsTest {
    @Test
    fun stacksAtMostThreeIconsShowingThePlaceholder() {
        for (mode in listOf(LocalContextKey.Light, LocalContextKey.Dark)) {
            var placeholder = 0
            val scene = ImageComposeScene(80, 24) {
                CompositionLocalProvider(
                    ContextKeyHolder.localKey provides mode,
                    LocalDensity provides Density(1f),
                    LocalContext provides RuntimeEnvironment.getApplication(),
                ) {
                    // Captured during composition, so it is set by the time render() returns and
                    // the pixels are compared.
                    placeholder = ThemeLocals.localFactory.current.create(mode).placeholder.toArgb()
                    // A black backdrop makes any pixel not covered by an icon read black.
                    Box(Modifier.fillMaxSize().background(Color.Black)) {
                        val missing = (1..4).map { "file:///missing/icon$it.png" }.toSet()
                        StaggeredTextList(missing, iconSize = 24f, overlapSize = 8f)
                    }
                }
            }
            // Pixels are read before the scene is closed.
            val pixmap = scene.render().peekPixels()!!
            scene.close()
            // x = 8 lies in the first icon (0 to 24); each next icon starts 24 - 8 = 16 further
            // on, so x = 50 lies in the third (32 to 56).
            assertEquals(placeholder, pixmap.getColor(8, 12))
            assertEquals(placeholder, pixmap.getColor(50, 12))
            // A fourth icon would start at 48 and cover x = 60; only three are stacked (width 56).
            assertEquals(Color.Black.toArgb(), pixmap.getColor(60, 12))
            // If the placeholder were black, the uncovered-pixel check would prove nothing.
            assertNotEquals(Color.Black.toArgb(), placeholder)
        }
    }
}
