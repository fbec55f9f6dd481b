/*
 * Composes StateContentRenderer inside AnimatedContent, bottom-aligned in a white 200×100 scene,
 * and samples one pixel near the bottom-left corner. That pixel must be Palette.alert for Offline,
 * showing that a banner row spans the bottom edge. It must stay white for Connected, showing that
 * nothing is drawn there. Each call builds and closes its own scene, so the two states never share
 * a composition.
 */
package app.ui8

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import app.feed.ConnectionState2
import app.sharedtransition.ui.Palette
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connection status banner: offline shows a row in the alert colour, connected shows none. */
@RunWith(RobolectricTestRunner::class)
class StateContentRendererTest {
    private fun bottomLeftPixel(state: ConnectionState2): Int {
        val scene = ImageComposeScene(200, 100, Density(1f)) {
            Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.BottomCenter) {
                // AnimatedContent supplies the scope passed as this, together with the target
                // state it.
                AnimatedContent(state) { StateContentRenderer(this, it, currentComposer, 0) }
            }
        }
        // (2, 98) is two pixels in from the left edge on the second-to-last row, where a
        // bottom-aligned full-width banner would be drawn.
        val pixel = scene.render().peekPixels()!!.getColor(2, 98)
        scene.close()
        return pixel
    }

    @Test
    fun offlineShowsTheAlertBannerAndConnectedShowsNone() {
        assertEquals(Palette.alert.toArgb(), bottomLeftPixel(ConnectionState2.Offline))
        // White means no banner covers the sampled corner.
        assertEquals(Color.White.toArgb(), bottomLeftPixel(ConnectionState2.Connected))
    }
}
