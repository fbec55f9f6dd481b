/*
 * Renders the highlights loading row in a 120 by 60 scene at density 1, once for the light context
 * key and once for the dark one. It captures the theme accent during composition and counts
 * accent-coloured pixels in the rendered pixmap.
 */
package app.highlights2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The highlights list's loading row: a spinner in the theme's accent colour, light and dark. */
@RunWith(RobolectricTestRunner::class)
class HighlightsItemContentTest {
    @Test
    fun theLoadingRowDrawsTheSpinnerInTheAccentColour() {
        for (mode in listOf(LocalContextKey.Light, LocalContextKey.Dark)) {
            var accent = 0
            val scene = ImageComposeScene(120, 60) {
                CompositionLocalProvider(ContextKeyHolder.localKey provides mode, LocalDensity provides Density(1f)) {
                    // The accent is read inside the composition, so it comes from the theme of the
                    // mode being provided.
                    accent = O1.c0().accent.toArgb()
                    LazyColumn {
                        item { HighlightsItemContent.invoke(this, currentComposer, 0) }
                    }
                }
            }
            val pixmap = scene.render().peekPixels()!!
            scene.close()
            // The row is padded by 16 and the spinner is 24 wide, centred: it lies within x 48..72, y 16..40.
            val inSpinner = (48 until 72).sumOf { x -> (16 until 40).count { y -> pixmap.getColor(x, y) == accent } }
            // The strip at x 0..15 covers the left padding over the full height, so any accent
            // pixel there means the spinner is drawn out of place.
            val outside = (0 until 16).sumOf { x -> (0 until 60).count { y -> pixmap.getColor(x, y) == accent } }
            assertTrue("mode $mode", inSpinner > 0)
            assertTrue("mode $mode", outside == 0)
        }
    }
}
