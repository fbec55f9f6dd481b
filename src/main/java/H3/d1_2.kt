// Compose animation's shared-transition helpers under their minified name.
@file:Suppress("ClassName")

package H3

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object d1_2 {
    /** Compose's default overlay clip: shared content in the overlay is clipped as its parent is. */
    @JvmField
    val b: SharedTransitionScope.OverlayClip = object : SharedTransitionScope.OverlayClip {
        override fun getClipPath(
            sharedContentState: SharedTransitionScope.SharedContentState,
            bounds: Rect,
            layoutDirection: LayoutDirection,
            density: Density,
        ): Path? = sharedContentState.parentSharedContentState?.clipPathInOverlay
    }
}
