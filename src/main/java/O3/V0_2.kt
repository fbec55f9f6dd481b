@file:Suppress("ClassName")

package O3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/** Compose foundation's scroll helpers under their minified name. */
object V0_2 {
    /** a, animateScrollBy: scrolls [state] by [value] pixels with [animationSpec]; returns the distance scrolled. */
    @JvmStatic
    suspend fun a(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
        state.animateScrollBy(value, animationSpec)
}
