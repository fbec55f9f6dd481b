/*
 * Two composables run through callComposable with the Composer they are handed. The first is a
 * fixed spacer. The second is a frame view that shows whatever bitmap a State holds and tells a
 * FrameRenderer about each one.
 */
package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.frames.FrameFit
import app.renderers.FrameRenderer
import runtime.callComposable

/** Small shared pieces of the chat's rows. */
object Widgets {
    /** The gap between an icon and its text. */
    @JvmStatic
    fun IconTextGap(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // The width is always 6 dp; neither argument changes it.
        callComposable(composer) { Spacer(Modifier.width(6.dp)) }
    }

    /** Draws [source]'s current frame fitted in [modifier]'s bounds, reporting each frame drawn to [renderer]. */
    @JvmStatic
    fun RenderFrame(
        source: State<ImageBitmap?>,
        modifier: Modifier,
        renderer: FrameRenderer,
        @Suppress("UNUSED_PARAMETER") fit: FrameFit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        callComposable(composer) {
            // Reading the State here makes a new bitmap recompose this block.
            val frame = source.value
            val background = renderer.config.background
            // A background of 0L means none, so the modifier is used as given; any other value
            // becomes a Compose Color through its packed ULong form.
            Box(if (background != 0L) modifier.background(Color(background.toULong())) else modifier) {
                if (frame != null) {
                    Image(frame, null, contentScale = ContentScale.Fit)
                    // The effect is keyed on the bitmap, so frameDrawn runs once per new frame and
                    // not again on recompositions that keep the same one.
                    LaunchedEffect(frame) { renderer.frameDrawn(frame) }
                }
            }
        }
    }
}
