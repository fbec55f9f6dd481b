/*
 * Composes RefreshIndicator in an off-screen 100×100 scene and counts how often its reset callback
 * fires while a shared refreshing flag is flipped between taps. The local tap helper renders,
 * presses and releases at one point, advances the frame clock by 100 ms and renders again, so the
 * click and any recomposition settle before the count is read. The count must rise for taps made
 * while refreshing is false and stay the same while it is true.
 */
package app.ui.refresh

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The refresh button: a tap resets only while no refresh is running. */
@RunWith(RobolectricTestRunner::class)
class RefreshIndicatorTest {
    @Test
    fun aTapResetsOnlyWhileNotRefreshing() {
        var resets = 0
        // This is Compose state, so setting it between taps recomposes the indicator with the new
        // flag.
        val refreshing = mutableStateOf(false)
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                RefreshIndicator(refreshing.value, { resets++ }, Modifier)
            }
        }
        // Frame time in nanoseconds; it only grows, so each render sees the clock move forward.
        var time = 0L
        fun tap() {
            scene.render(time)
            // With Density(1f) one dp is one pixel, so this point is 24dp in from the top-left
            // corner.
            scene.sendPointerEvent(PointerEventType.Press, Offset(24f, 24f))
            scene.sendPointerEvent(PointerEventType.Release, Offset(24f, 24f))
            time += 100_000_000L
            scene.render(time)
        }
        tap()
        assertEquals(1, resets)
        refreshing.value = true
        tap()
        assertEquals(1, resets)
        refreshing.value = false
        tap()
        scene.close()
        assertEquals(2, resets)
    }
}
